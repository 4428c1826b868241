/*
 * Drives a driving-score screen that switches among trip, day, week and month modes, turning
 * main-thread event handlers into view updates. Each data event hides loading and sets a header
 * date. It then goes through showMonthData to showPeriodData when data arrived, or to showNoData
 * otherwise. viewMode and tripDetails are shared state: showView stores the mode first, and
 * showPeriodData stores tripDetails before setScoreDescription reads both. The score description
 * therefore follows the latest mode and trip.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.gm.gemini.model.CommandDetails;
import com.gm.gemini.model.PeriodicVehicleDataService;
import com.gm.gemini.model.SmartDriverDayData;
import com.gm.gemini.model.TripVehicleDataService;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.plugin.smart_driver.views.ComprehensiveScoreDetails;
import com.gm.plugin.smart_driver.views.TripDetails;

import java.util.Collections;
import java.util.List;

public final class DrivingActivityPresenter
{
    public static final int tripDetailLabel = R.string.smart_driver_driving_activity_trip_detail_label;

    public static final int tripScoreLabel = R.string.smart_driver_recent_trip_trip_score_label;

    public static final int tripTipsLabel = R.string.smart_driver_driving_activity_tips_trip_label;

    public static final int dayDetailLabel = R.string.smart_driver_driving_activity_day_detail_label;

    public static final int dayScore = R.string.smart_driver_driving_activity_day_score;

    public static final int dayTipsLabel = R.string.smart_driver_driving_activity_tips_day_label;

    public static final int monthDetailLabel = R.string.smart_driver_driving_activity_month_detail_label;

    public static final int monthScore = R.string.smart_driver_driving_activity_month_score;

    public static final int monthTipsLabel = R.string.smart_driver_driving_activity_tips_month_label;

    public static final int weekDetailLabel = R.string.smart_driver_driving_activity_week_detail_label;

    public static final int weekScore = R.string.smart_driver_driving_activity_week_score;

    public static final int weekTipsLabel = R.string.smart_driver_driving_activity_tips_week_label;

    private static final int weekOfLabel = R.string.smart_driver_driving_activity_week_of_label;

    /**
     * Must be assigned before events arrive or any show method runs; nothing here checks it for
     * null.
     */
    public DrivingActivityView view;

    public final SetGuard vehicleRepo;

    public final SmartDriverDataRequester periodSelection;

    public final StringResolver stringProvider;

    public final Navigator dataRefresher;

    public final SmartDriverDataHelper summaryCalculator;

    public final TripListModel dateProvider;

    public final SmartDriverConfig analytics;

    public TripDetails tripDetails;

    /**
     * Mode key compared as TRIP_VIEW, DAY_VIEW, WEEK_VIEW or MONTH_VIEW; showView replaces it, and
     * showPeriodData, setScoreDescription and setTripVisibility branch on it.
     */
    public String viewMode = "TRIP_VIEW";

    /**
     * Set once in the constructor to the formatter's dashes text and never reassigned in this
     * class, so titles and score details built from it show the dash placeholder.
     */
    private String currentVin;

    private final AppSettings2 resourceProvider;

    private final DiscountMenuResolver scoreProvider;

    private final NavBar loadingIndicator;

    public DrivingActivityPresenter(SetGuard vehicleRepo, SmartDriverDataRequester periodSelection, NavBar loadingIndicator, StringResolver stringProvider, Navigator dataRefresher, SmartDriverDataHelper summaryCalculator, DiscountMenuResolver scoreProvider, TripListModel dateProvider, SmartDriverConfig analytics, AppSettings2 resourceProvider)
    {
        this.vehicleRepo = vehicleRepo;
        this.periodSelection = periodSelection;
        this.loadingIndicator = loadingIndicator;
        this.stringProvider = stringProvider;
        this.dataRefresher = dataRefresher;
        this.summaryCalculator = summaryCalculator;
        this.scoreProvider = scoreProvider;
        this.dateProvider = dateProvider;
        this.analytics = analytics;
        this.currentVin = summaryCalculator.valueFormatter.dashesText();
        this.resourceProvider = resourceProvider;
    }

    public final void onEventMainThread(ScoreRefreshEvent event)
    {
        dataRefresher.refresh();
    }

    public final void onEventMainThread(VehicleRequestEvent event)
    {
        // Requests still IN_PROGRESS or REQUESTING are ignored; a missing commandDetails or a
        // missing state passes this test and is then filtered by the null check below.
        if (!(event.commandDetails != null && event.commandDetails.vehicleRequestState != null && (event.commandDetails.vehicleRequestState.equals(VehicleRequestState.IN_PROGRESS) || event.commandDetails.vehicleRequestState.equals(VehicleRequestState.REQUESTING))))
        {
            CommandDetails command = event.commandDetails;
            if (command != null)
            {
                // Command names are matched case-insensitively, so an all-caps command name also
                // matches.
                if ("getSmartDriverTripData".equalsIgnoreCase(command.vehicleCommand))
                {
                    TripVehicleDataService tripData = event.data;
                    String tripDate = summaryCalculator.getFormattedStartDate(tripData);
                    // Trip results reuse the period path with the trip score label; failure or
                    // null data ends in showNoData, and the average duration is only updated on
                    // success.
                    showMonthData(event.success, tripData, tripDate, tripScoreLabel);
                    if (event.success)
                    {
                        showAverageTripDuration(tripData);
                    }
                }
                else if ("getSmartDvrUbiTripData".equalsIgnoreCase(command.vehicleCommand))
                {
                    // A UBI trip-data result only refreshes the tips entry through showTips; the
                    // event payload is not read.
                    showTips();
                }
            }
        }
    }

    public final void onEventMainThread(DailyDataEvent event)
    {
        SmartDriverDayData dayData = event.data;
        // The header always shows the requested date, even when the day has no data.
        String date = DateFormats.shortDate.format(periodSelection.requestedDate);
        loadingIndicator.hideLoading();
        view.setHeader(date);
        // Both the day data and its summary must be present; the summary alone then feeds the
        // shared period rendering.
        if (event.success && dayData != null && dayData.getDaySummary() != null)
        {
            view.showDayData(dayData);
            showPeriodData(dayData.getDaySummary());
        }
        else
        {
            view.hideTips();
            showNoData(dayScore, false);
        }
    }

    public final void onEventMainThread(WeeklyDataEvent event)
    {
        PeriodicVehicleDataService weeklyData = event.data;
        String dateText;
        boolean success = event.success;
        DateParser defaultStart = DateFormats.getDefaultStart();
        // Compares only month and day, not year, with the default range start: a requested date
        // matching both gets the last-7-days text, and any other date gets the week-of label
        // formatted with the short date.
        if (periodSelection.requestedDate.getMonth() == defaultStart.getMonth() && periodSelection.requestedDate.getDay() == defaultStart.getDay())
        {
            dateText = stringProvider.getString(R.string.smart_driver_driving_activity_last_7_days);
        }
        else
        {
            int titleResId = weekOfLabel;
            String weekOf = DateFormats.shortDate.format(periodSelection.requestedDate);
            // An empty formatted date leaves the header empty rather than showing a bare week-of
            // label.
            if (!StringUtil.isEmpty(weekOf))
            {
                dateText = stringProvider.getFormattedString(titleResId, weekOf);
            }
            else
            {
                dateText = "";
            }
        }

        showMonthData(success, weeklyData, dateText, weekScore);
    }

    public final void onEventMainThread(MonthlyReportEvent event)
    {
        // A null event payload becomes null data, which showMonthData turns into the no-data card.
        PeriodicVehicleDataService monthlyData = event.data != null ? event.data.getMonthSummary() : null;
        boolean success = event.success;
        DateParser currentDate = analytics.getCurrentDate();
        DateParser requestDate = periodSelection.requestedDate;
        String dateText;
        // Month and year must both match the current date: requesting the current month gives the
        // last-30-days text, while the same month one year earlier falls through to the month
        // range format.
        if (requestDate.getMonth() == currentDate.getMonth() && requestDate.getYear() == currentDate.getYear())
        {
            dateText = stringProvider.getString(R.string.smart_driver_driving_activity_last_30_days);
        }
        else
        {
            dateText = DateFormats.monthRange.format(requestDate);
        }

        showMonthData(success, monthlyData, dateText, monthScore);
    }

    /**
     * Writes the average trip duration into the day label and shows it, or hides the label;
     * showView hides the same label through the same setVisibility call.
     */
    public final void showAverageTripDuration(final PeriodicVehicleDataService tripData)
    {
        String avgTripDurationText;
        // Empty data or an empty formatted duration hides the label.
        if (!SmartDriverDataHelper.isDataIncomplete(tripData))
        {
            avgTripDurationText = summaryCalculator.formatDuration(tripData.getAverageTripDuration());
        }
        else
        {
            avgTripDurationText = null;
        }
        if (!StringUtils3.isNullOrEmpty(avgTripDurationText))
        {
            view.setDayLabel(avgTripDurationText);
            view.setVisibility(View.VISIBLE);
        }
        else
        {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shared tail for trip, week and month results; loading is hidden and the header set before
     * the branch, so both outcomes show the date text.
     */
    private void showMonthData(boolean success, PeriodicVehicleDataService data, String dateText, int scoreResId)
    {
        loadingIndicator.hideLoading();
        view.setHeader(dateText);
        if (success && data != null)
        {
            showPeriodData(data);
            return;
        }
        showNoData(scoreResId, false);
    }

    /**
     * The mode is stored first because showScoreDetails and the later renders read viewMode to
     * choose the description and cards.
     */
    public final void showView(final String viewMode, final int titleResId, final int dateResId, final int detailResId, String dateText)
    {
        this.viewMode = viewMode;
        view.showWeekCard();
        view.setScoreRes(titleResId);
        view.setHeader(dateText);
        view.setTextRes(dateResId);
        // Resets the title to the dash placeholder and clears the subtitle until data arrives.
        view.setTripLabel(currentVin);
        showSubtitle("");
        view.setPeriodRes(detailResId);
        view.hideLoading();
        showScoreDetails();
        // The month card appears only in trip view for an enrolled user who has trip data; every
        // other case shows the placeholder.
        if (viewMode.equals("TRIP_VIEW") && summaryCalculator.isSmartDriverEnrolled() && summaryCalculator.hasTripData())
        {
            view.showMonthCard();
        }
        else
        {
            view.showPlaceholder();
        }
        // Hides the average-duration label that showAverageTripDuration may have shown for an
        // earlier trip.
        view.setVisibility(View.GONE);
        // Day view gets the trip card; trip, week and month views get the period score.
        if (viewMode.equalsIgnoreCase("DAY_VIEW"))
        {
            view.showTripCard();
        }
        else
        {
            view.showPeriodScore();
        }
    }

    public final void showPeriodData(final PeriodicVehicleDataService periodData)
    {
        view.showWeekCard();
        setTitle(summaryCalculator.getOverallScore(periodData));
        // Precondition: in trip view periodData must be a TripVehicleDataService, because it is
        // cast without a check.
        if (viewMode.equalsIgnoreCase("TRIP_VIEW"))
        {
            TripVehicleDataService tripData = (TripVehicleDataService) periodData;
            // Kept in the field so that setScoreDescription, called below, can add the time-zone
            // description for this trip.
            tripDetails = summaryCalculator.buildTripDetails(tripData, tripData.getTripInfoList());
            TripDetails details = tripDetails;
            if (details != null)
            {
                String dateText = details.date;
                // When details.isOtherTimeZone() is true, the time zone disclaimer indicator is appended to the
                // date text.
                if (details.isOtherTimeZone())
                {
                    dateText = dateText + stringProvider.getString(R.string.smart_driver_driving_activity_trip_view_time_zone_disclaimer_indicator);
                }

                showSubtitle(dateText);
            }
        }
        else
        {
            // Other modes show a trip count. A null period gives an empty count, and any count for
            // which parseIntOrNegative returns below zero is replaced by dashes before it is
            // formatted into the trips label.
            SmartDriverValueFormatter formatter = summaryCalculator.valueFormatter;
            String validCount;
            if (periodData == null)
            {
                validCount = "";
            }
            else
            {
                validCount = periodData.getTripCount();
            }

            String tripCount = validCount;
            if (SmartDriverValueFormatter.parseIntOrNegative(validCount) < 0)
            {
                tripCount = formatter.dashesText();
            }

            showSubtitle(stringProvider.getFormattedString(R.string.smart_driver_driving_activity_trips_label, tripCount));
        }
        // The description must be set on the details before showScore hands them to the view.
        ComprehensiveScoreDetails scoreDetails = summaryCalculator.buildScoreDetails(periodData);
        setScoreDescription(scoreDetails);
        showScore(scoreDetails);
        // A null period yields an empty tip list, so the previous tips are replaced rather than
        // kept.
        List drivingTips = periodData != null ? periodData.getDrivingTipsList() : Collections.emptyList();
        view.showTripList();
        view.showTipList(drivingTips);
    }

    /**
     * Both calls in this class pass unenrolled as false, which picks the no-data title and
     * description. True would switch to the enrollment pop-up title and to an enrolled-ready or
     * enroll-pending description, depending on enrollment.
     */
    public final void showNoData(int scoreResId, boolean unenrolled)
    {
        view.showDailyCard();
        view.setScoreRes(scoreResId);
        showSubtitle("");
        String dateText;
        if (unenrolled)
        {
            dateText = resourceProvider.resources.getString(R.string.smart_driver_enrollment_pop_up_title);
        }
        else
        {
            dateText = stringProvider.getString(R.string.smart_driver_driving_activity_no_data_title);
        }

        view.setDateText(dateText);
        int subtitleResId;
        if (unenrolled)
        {
            if (this.summaryCalculator.isSmartDriverEnrolled())
            {
                subtitleResId = R.string.smart_driver_feature_card_enrolled_ready_pop_up_description;
            }
            else
            {
                subtitleResId = R.string.smart_driver_feature_card_enroll_pending_pop_up_description;
            }

        }
        else
        {
            subtitleResId = R.string.smart_driver_driving_activity_no_data_description;
        }

        view.setSubtitleRes(subtitleResId);
        view.hideLoading();
        // Titles the card with the dash placeholder and rebuilds the score details from it, so
        // scores from an earlier period are replaced.
        setTitle(currentVin);
        showScoreDetails();
    }

    /**
     * Sets the trip date text, and passes 8 to setTitleRes when that text is empty and 0
     * otherwise.
     */
    private void showSubtitle(String dateText)
    {
        view.setTripDateText(dateText);
        view.setTitleRes(StringUtil.isEmpty(dateText) ? 8 : 0);
    }

    /**
     * Builds placeholder score details from the dashes text and the fuel-economy flag, then
     * applies the current mode's description.
     */
    public final void showScoreDetails()
    {
        ComprehensiveScoreDetails scoreDetails =
            new ComprehensiveScoreDetails(currentVin, summaryCalculator.isFuelEconomyShown());
        setScoreDescription(scoreDetails);
        showScore(scoreDetails);
    }

    private void setScoreDescription(ComprehensiveScoreDetails details)
    {
        // -1 means no description. This applies to day view, and to trip view unless
        // tripDetails.isOtherTimeZone() is true.
        int description = -1;
        // Week and month modes always get their rolling descriptions; the trip time-zone
        // description depends on whichever tripDetails showPeriodData stored last.
        if (viewMode.equals("WEEK_VIEW"))
        {
            description = R.string.smart_driver_driving_activity_rolling_week_description;
        }
        else if (viewMode.equals("MONTH_VIEW"))
        {
            description = R.string.smart_driver_driving_activity_rolling_month_description;
        }
        else if (viewMode.equals("TRIP_VIEW") && tripDetails != null && tripDetails.isOtherTimeZone())
        {
            description = R.string.smart_driver_driving_activity_trip_view_time_zone_description;
        }

        details.descriptionRes = description;

    }

    private void showScore(ComprehensiveScoreDetails details)
    {
        view.showScoreDetails(details);
    }

    private void setTitle(String title)
    {
        view.setTripLabel(title);
    }

    public final void setTripVisibility()
    {
        // Passes 8 in trip view, compared case-insensitively, and 0 in every other mode.
        view.setTitleColorRes(viewMode.equalsIgnoreCase("TRIP_VIEW") ? 8 : 0);
    }

    public final void showTips()
    {
        int discountMenuRes = scoreProvider.getDiscountMenuTitle();
        // A result of -1 selects the default page; any other value is passed on as the tips
        // resource.
        if (discountMenuRes != -1)
        {
            view.setTipsRes(discountMenuRes);
        }
        else
        {
            view.showDefaultPage();
        }
    }

    /**
     * Both range helpers delegate to DateFormats, so callers share the default start that the
     * weekly header check compares against.
     */
    public static DateParser getDefaultDateRangeEnd()
    {
        return DateFormats.getDefaultEnd();
    }

    public static DateParser getDefaultDateRangeStart()
    {
        return DateFormats.getDefaultStart();
    }

    /**
     * Implemented by the screen; the presenter pushes all of its display changes through these
     * methods.
     */
    public interface DrivingActivityView
    {
        void hideLoading();

        void setTitleRes(int resId);

        void setTitleColorRes(int resId);

        void setTextRes(int resId);

        void showPeriodScore();

        Bundle createTripBundle(TripDetails details);

        void setHeader(String date);

        void setDateText(String dateText);

        void setSubtitle(String title);

        void setSubtitleRes(int resId);

        void setTripLabel(String tripId);

        void setTripDateText(String dateText);

        void setDayLabel(String label);

        void setVisibility(int resId);

        void setPeriodRes(int resId);

        void setScoreRes(int resId);

        void showPlaceholder();

        void showDailyCard();

        void showTripCard();

        void showWeekCard();

        void showMonthCard();

        void showTipList(List<String> list);

        void showDayData(SmartDriverDayData dayData);

        void hideTips();

        void showTripList();

        void showDefaultPage();

        void setTipsRes(int resId);

        void showScoreDetails(ComprehensiveScoreDetails details);
    }
}
