/*
 * Builds the driving activity tab in code and serves as the presenter's view. addContent creates
 * the period row, a progress bar, the score card and the no-data card. onActivityCreated injects
 * the presenter and launcher, points the presenter at this view and selects period 0. onResume and
 * onPause add and remove the presenter on the vehicle repository, so it is registered only between
 * those two calls. The presenter then drives the cards through the view callbacks, many of which
 * only set one text or one visibility.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gm.gemini.model.SmartDriverDayData;
import com.gm.plugin.smart_driver.views.ComprehensiveScoreDetails;
import com.gm.plugin.smart_driver.views.TripDetails;

import java.util.List;

/**
 * Smart Driver driving activity tab: a row of periods (latest trip, day, week, month) over the
 * score of the chosen period with its details and driving tips, or the no-data message. Picking a
 * period asks the service for its figures; the presenter listens on the bus while the tab is
 * shown. A tap on the latest trip's score opens that trip. The visibility arguments of the view
 * calls are View constants.
 */
public class DrivingActivityFragment extends SmartDriverTabFragment implements DrivingActivityPresenter.DrivingActivityView {
    /**
     * Null until the injector runs in onActivityCreated, which fills it before the first
     * selectPeriod call reads it.
     */
    public DrivingActivityPresenter presenter;
    /**
     * Used in period 0 alone, to ask for the latest trip's data again.
     */
    public VehicleServiceLauncher launcher;

    private View loadingView;
    private TextView headerText;
    private LinearLayout dataCard;
    private TextView scoreLabel;
    private TextView subtitleText;
    private TextView durationText;
    private TextView detailLabel;
    private TextView descriptionText;
    private LinearLayout noDataCard;
    private TextView noDataTitle;
    private TextView noDataText;
    private TextView discountText;
    /**
     * One label per period, indexed 0 to 3 as trip, day, week, month; selectPeriod's switch uses
     * the same index.
     */
    private TextView[] periods;

    @Override
    void addContent(LinearLayout content) {
        LinearLayout periodRow = new LinearLayout(getContext());
        content.addView(periodRow);
        int[] periodLabels = {R.string.smart_driver_period_trip, R.string.smart_driver_period_day,
                R.string.smart_driver_period_week, R.string.smart_driver_period_month};
        this.periods = new TextView[periodLabels.length];
        for (int i = 0; i < periodLabels.length; i++) {
            // Copied into a final local so each click lambda keeps its own index; the changing
            // loop variable cannot be captured.
            final int period = i;
            this.periods[i] = addText(periodRow);
            this.periods[i].setText(periodLabels[i]);
            this.periods[i].setOnClickListener(view -> selectPeriod(period));
        }
        // Starts visible. hideLoading is the only method that touches it, and nothing in this
        // class shows it again.
        this.loadingView = new ProgressBar(getContext());
        content.addView(this.loadingView);
        this.headerText = addText(content);
        // The whole data card is showTrip's tap target in every period; showTrip itself ignores
        // taps outside trip view.
        this.dataCard = addPage(content);
        this.dataCard.setOnClickListener(view -> showTrip());
        this.scoreLabel = addText(this.dataCard);
        this.scoreText = addText(this.dataCard);
        this.subtitleText = addText(this.dataCard);
        this.durationText = addText(this.dataCard);
        this.detailLabel = addText(this.dataCard);
        this.descriptionText = addText(this.dataCard);
        this.detailsText = addText(this.dataCard);
        // Built visible next to the data card; showDailyCard, showWeekCard and showPlaceholder
        // switch between the two cards.
        this.noDataCard = addPage(content);
        this.noDataTitle = addText(this.noDataCard);
        this.noDataText = addText(this.noDataCard);
        this.tipsTitle = addText(content);
        this.tipsText = addText(content);
        this.discountText = addText(content);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SmartDriverPlugin.getInjector().inject(this);
        // Set before selectPeriod(0) so the presenter has its view when the first period is shown.
        this.presenter.view = this;
        selectPeriod(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered after the base resume and removed in onPause before the base pause, so the
        // two calls pair up.
        this.presenter.vehicleRepo.addIfAbsent(this.presenter);
    }

    @Override
    public void onPause() {
        this.presenter.vehicleRepo.removeIfPresent(this.presenter);
        super.onPause();
    }

    /**
     * 0 is the latest trip, which shows what is stored at once and asks for it again; the day is
     * today, the week the last seven days and the month the current one.
     */
    final void selectPeriod(int period) {
        // Only the chosen label is marked selected and the rest are cleared, so at most one period
        // is highlighted.
        for (int i = 0; i < this.periods.length; i++) {
            this.periods[i].setSelected(i == period);
        }
        SmartDriverDataRequester requester = this.presenter.periodSelection;
        switch (period) {
            case 0:
                this.presenter.showView("TRIP_VIEW", DrivingActivityPresenter.tripScoreLabel,
                        DrivingActivityPresenter.tripTipsLabel, DrivingActivityPresenter.tripDetailLabel, "");
                // Skipped when no trip is stored, leaving the view as showView left it until the
                // new request answers.
                if (this.presenter.summaryCalculator.hasTripData()) {
                    this.presenter.showPeriodData(this.presenter.summaryCalculator.getTripService());
                }
                this.launcher.requestSmartDriverTripData();
                break;
            case 1:
                this.presenter.showView("DAY_VIEW", DrivingActivityPresenter.dayScore,
                        DrivingActivityPresenter.dayTipsLabel, DrivingActivityPresenter.dayDetailLabel, "");
                requester.requestDayData(DrivingActivityPresenter.getDefaultDateRangeEnd());
                break;
            case 2:
                this.presenter.showView("WEEK_VIEW", DrivingActivityPresenter.weekScore,
                        DrivingActivityPresenter.weekTipsLabel, DrivingActivityPresenter.weekDetailLabel, "");
                requester.requestWeekData(DrivingActivityPresenter.getDefaultDateRangeStart(),
                        DrivingActivityPresenter.getDefaultDateRangeEnd());
                break;
            // Covers index 3 and any other value, so an out-of-range period shows the month.
            default:
                this.presenter.showView("MONTH_VIEW", DrivingActivityPresenter.monthScore,
                        DrivingActivityPresenter.monthTipsLabel, DrivingActivityPresenter.monthDetailLabel, "");
                // The month is keyed by the analytics' current date, not by the default date range
                // the day and week use.
                requester.requestMonthData(this.presenter.analytics.getCurrentDate());
                break;
        }
    }

    /**
     * In trip view, a tap on the score opens the trip's details.
     */
    private void showTrip() {
        // Both checks are needed: the card is tappable in every period, and tripDetails may be
        // null.
        if ("TRIP_VIEW".equals(this.presenter.viewMode) && this.presenter.tripDetails != null) {
            NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("smartdrivertrip/show");
            builder.extras = createTripBundle(this.presenter.tripDetails);
            // Sent through the presenter's dataRefresher with the ADD_FRAGMENT operation, after
            // the extras were set on the builder.
            this.presenter.dataRefresher.navigate(builder.addFlags(FragmentOperation.ADD_FRAGMENT).build());
        }
    }

    @Override
    public void hideLoading() {
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * The visibility of the trip date line.
     */
    @Override
    public void setTitleRes(int resId) {
        this.subtitleText.setVisibility(resId);
    }

    /**
     * The visibility of the period's detail label.
     */
    @Override
    public void setTitleColorRes(int resId) {
        this.detailLabel.setVisibility(resId);
    }

    @Override
    public void setTextRes(int resId) {
        // Only the heading's text; its visibility is left to showTipList and hideTips.
        this.tipsTitle.setText(resId);
    }

    @Override
    public void showPeriodScore() {
        this.scoreLabel.setVisibility(View.VISIBLE);
        this.scoreText.setVisibility(View.VISIBLE);
    }

    /**
     * The trip goes under the "TRIP_DETAILS" key, where the trip screens read it.
     */
    @Override
    public Bundle createTripBundle(TripDetails details) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TRIP_DETAILS", details);
        return bundle;
    }

    @Override
    public void setHeader(String date) {
        this.headerText.setText(date);
    }

    @Override
    public void setDateText(String dateText) {
        // The date goes into the no-data card's title, so it is seen only while that card is
        // visible.
        this.noDataTitle.setText(dateText);
    }

    @Override
    public void setSubtitle(String title) {
        this.noDataText.setText(title);
    }

    @Override
    public void setSubtitleRes(int resId) {
        // Both subtitle setters write the same no-data text view, so the later call wins.
        this.noDataText.setText(resId);
    }

    /**
     * The score, or the dashes when there is none.
     */
    @Override
    public void setTripLabel(String tripId) {
        this.scoreText.setText(tripId);
    }

    @Override
    public void setTripDateText(String dateText) {
        this.subtitleText.setText(dateText);
    }

    @Override
    public void setDayLabel(String label) {
        // setDayLabel fills and setVisibility shows or hides this same duration line.
        this.durationText.setText(label);
    }

    /**
     * The visibility of the average trip duration.
     */
    @Override
    public void setVisibility(int visibility) {
        this.durationText.setVisibility(visibility);
    }

    @Override
    public void setPeriodRes(int resId) {
        this.detailLabel.setText(resId);
    }

    @Override
    public void setScoreRes(int resId) {
        this.scoreLabel.setText(resId);
    }

    @Override
    public void showPlaceholder() {
        // Hides the no-data card alone; the data card keeps whatever visibility it had.
        this.noDataCard.setVisibility(View.GONE);
    }

    /**
     * The no-data message in place of the score.
     */
    @Override
    public void showDailyCard() {
        this.dataCard.setVisibility(View.GONE);
        this.noDataCard.setVisibility(View.VISIBLE);
        // The tips hide with the no-data card; only showTipList makes them visible again.
        hideTips();
    }

    @Override
    public void showTripCard() {
        // Unlike showWeekCard, this and showMonthCard leave the no-data card as it is.
        this.dataCard.setVisibility(View.VISIBLE);
    }

    /**
     * The score in place of the no-data message.
     */
    @Override
    public void showWeekCard() {
        this.dataCard.setVisibility(View.VISIBLE);
        this.noDataCard.setVisibility(View.GONE);
    }

    @Override
    public void showMonthCard() {
        this.dataCard.setVisibility(View.VISIBLE);
    }

    /**
     * One tip per line.
     */
    @Override
    public void showTipList(List<String> list) {
        this.tipsText.setText(TextUtils.join("\n", list));
        this.tipsTitle.setVisibility(View.VISIBLE);
        // The heading shows even for an empty list while the text hides; joining an empty list
        // gives an empty string.
        this.tipsText.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDayData(SmartDriverDayData dayData) {
        showWeekCard();
    }

    @Override
    public void hideTips() {
        this.tipsTitle.setVisibility(View.GONE);
        this.tipsText.setVisibility(View.GONE);
    }

    @Override
    public void showTripList() {
        this.scoreText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDefaultPage() {
        // Hides the discount line; setTipsRes sets new text and shows it again.
        this.discountText.setVisibility(View.GONE);
    }

    /**
     * The insurance discount state under the tips.
     */
    @Override
    public void setTipsRes(int resId) {
        this.discountText.setText(resId);
        this.discountText.setVisibility(View.VISIBLE);
    }

    /**
     * One figure per line, with the period's description first when it has one.
     */
    @Override
    public void showScoreDetails(ComprehensiveScoreDetails details) {
        // -1 marks a period with no description, and the view is hidden then so an earlier
        // period's text does not stay on screen.
        if (details.descriptionRes != -1) {
            this.descriptionText.setText(details.descriptionRes);
            this.descriptionText.setVisibility(View.VISIBLE);
        } else {
            this.descriptionText.setVisibility(View.GONE);
        }
        // scoreFigures from the base tab starts the lines; the two speed lines follow, then fuel
        // economy when the details flag it as shown.
        StringBuilder lines = scoreFigures(details);
        line(lines, R.string.smart_driver_details_average_speed_label, details.averageSpeed);
        line(lines, R.string.smart_driver_details_speed_over_threshold_label, details.speedOverThreshold);
        if (details.fuelEconomyShown) {
            line(lines, R.string.smart_driver_details_fuel_economy_label, details.fuelEconomy);
        }
        // trim strips leading and trailing whitespace, such as a line break after the last figure.
        this.detailsText.setText(lines.toString().trim());
    }
}
