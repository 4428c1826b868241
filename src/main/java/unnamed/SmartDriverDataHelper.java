/*
 * Gathers and formats Smart Driver data for display. It reads enrollment status, opt-in dates and
 * the trip data service through the injected provider, and checks whether any GDR command request
 * is active. Its main path, buildTripDetails, turns a periodic data record plus the trip start and
 * end entries into a TripDetails object. It does this using formatTime for the time range,
 * buildScoreDetails for the per-metric values and formatDuration for the average trip length. The
 * injected value formatter supplies the dashes placeholder, unit conversion and the context used
 * to choose 12- or 24-hour output.
 */
package unnamed;

import android.text.format.DateFormat;

import com.gm.gemini.model.DiagnosticsElementType;
import com.gm.gemini.model.PeriodicVehicleDataService;
import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.SmartDriverTripInfo;
import com.gm.gemini.model.TripVehicleDataService;
import com.gm.gemini.model.VehicleCommandGroups;
import com.gm.gemini.model.VehicleDataServiceStatus;
import com.gm.plugin.smart_driver.views.ComprehensiveScoreDetails;
import com.gm.plugin.smart_driver.views.TripDetails;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SmartDriverDataHelper
{
    public final SmrtDvrEntitledCondition tripDataRepository;
    public final AccountManager vehicleDataStatusProvider;
    private final VehicleRequestChecker commandFilter;
    /**
     * Only isBev() is read from this field, to decide whether fuel economy is shown.
     */
    private final PropulsionTypeChecker unitPreferences;
    private final StringResolver resourceProvider;
    public final SmartDriverValueFormatter valueFormatter;
    public final SmrtDvrUbiEntitledCondition discountHelper;

    public SmartDriverDataHelper(final SmrtDvrEntitledCondition tripDataRepo, final AccountManager serviceDataRepo,
                                 final VehicleRequestChecker commandFilterHelper, final PropulsionTypeChecker userPrefs,
                                 final StringResolver carnetResourceProvider, final SmartDriverValueFormatter svcs,
                                 final SmrtDvrUbiEntitledCondition discountHelper)
    {
        this.tripDataRepository = tripDataRepo;
        this.vehicleDataStatusProvider = serviceDataRepo;
        this.commandFilter = commandFilterHelper;
        this.unitPreferences = userPrefs;
        this.resourceProvider = carnetResourceProvider;
        this.valueFormatter = svcs;
        this.discountHelper = discountHelper;
    }

    /**
     * True while a request for one of the GDR commands is active.
     */
    public final boolean isGdrRequestInProgress()
    {
        final String[] commands = VehicleCommandGroups.getSmartDriverGDRCommands();
        return commandFilter.hasAnyRequest(commands);
    }

    /**
     * Throws if the GDR command list is empty, before it looks at the response at all. A null
     * response, request or command gives false. Matching uses List.contains, so it is exact and
     * case-sensitive.
     */
    public static boolean isGdrCommand(final DataResponse response)
    {
        final String[] commands = VehicleCommandGroups.getSmartDriverGDRCommands();
        if (commands.length <= 0)
        {
            throw new IllegalArgumentException("Did you forget to pass a VehicleCommand in isCommandInList(VehicleTaskEvent vehicleTaskEvent, String... vehicleCommands)?");
        }
        else if (response != null && response.request != null && response.request.vehicleCommand != null)
        {
            final String command = response.request.vehicleCommand;
            return Arrays.asList(commands).contains(command);
        }
        return false;
    }

    public final boolean isSmartDriverEnrolled()
    {
        final VehicleDataServiceStatus serviceStatus = vehicleDataStatusProvider.getServiceStatus(ProductsCommand.SMRT_DVR);
        // All three checks must pass: a status record exists, the opt-in string reads as true to
        // Boolean.parseBoolean ("true" in any case, with null giving false), and the task status
        // is V_ACTIVE ignoring case.
        return serviceStatus != null && Boolean.parseBoolean(serviceStatus.getOptInStatus()) && "V_ACTIVE".equalsIgnoreCase(serviceStatus.getTaskStatus());
    }

    public final String getSmartDriverOptInDate()
    {
        final VehicleDataServiceStatus serviceStatus = vehicleDataStatusProvider.getServiceStatus(ProductsCommand.SMRT_DVR);
        // A missing status record gives an empty string rather than null. getUbiOptInDate below
        // does the same for the UBI product.
        if (serviceStatus != null)
        {
            return serviceStatus.getOptInDate();
        }
        return "";
    }

    public final String getUbiOptInDate()
    {
        final VehicleDataServiceStatus serviceStatus = vehicleDataStatusProvider.getServiceStatus(ProductsCommand.SMRT_DVR_UBI);
        if (serviceStatus != null)
        {
            return serviceStatus.getOptInDate();
        }
        return "";
    }

    public final boolean hasTripData()
    {
        return getTripService() != null;
    }

    public final String getOverallScore(final PeriodicVehicleDataService data)
    {
        final String value;
        // A null record passes an empty string, which scoreOrDashes turns into the dashes text.
        if (data == null)
        {
            value = "";
        }
        else
        {
            value = data.getOverAllDrivingScore();
        }
        return valueFormatter.scoreOrDashes(value);
    }

    /**
     * The score is first truncated to a whole number, so "87.9" gives 87. Values that parse
     * outside 0..100, such as "-5.5" becoming "-5", give 0.
     */
    public final int getScoreInt(final String score)
    {
        return SmartDriverValueFormatter.scoreOrZero(toWholeNumberString(score));
    }

    public final String getFormattedStartDate(final PeriodicVehicleDataService smartDriverScorePeriodicVSD)
    {
        final String startDateS;
        if (smartDriverScorePeriodicVSD != null)
        {
            startDateS = smartDriverScorePeriodicVSD.getStartDate();
        }
        else
        {
            startDateS = "";
        }

        // A null record, a blank date and a parse failure all end with an empty string.
        if (!StringUtils.isBlank(startDateS))
        {
            try
            {
                // Calendar.getInstance() uses the device's default time zone, so the date is
                // shifted into it before formatting.
                return DateFormats.dateFormat.format(toLocalDate(Calendar.getInstance(), startDateS));
            }
            catch (final Exception e)
            {
                getClass().getSimpleName();
                new StringBuilder("Exception parsing date: ").append(startDateS).append("\n").append(e.getMessage());
            }
        }
        return "";
    }

    /**
     * Returns null when the action has no entry. buildTripDetails only stores entries whose offset
     * already parsed to a non-null value.
     */
    private static TimeZone2 getTripTime(final Map<String, SmartDriverTripInfo> timeZoneToTripAction, final String tripAction)
    {
        final SmartDriverTripInfo smartDriverTripInfo = timeZoneToTripAction.get(tripAction);
        if (smartDriverTripInfo != null)
            return DateFormats.parseTimeOffset(smartDriverTripInfo.getTimeOffset());
        return null;
    }

    /**
     * With a zone, the time is shown in that zone. Without one, it is shown in the device zone. In
     * both cases the 24-hour text is converted to 12-hour unless the device uses 24-hour format. A
     * null input or any parse error gives null, which makes buildTripDetails return null.
     */
    public final String formatTime(final String dateString, final TimeZone2 zone)
    {
        if (dateString != null)
        {
            try
            {
                DateParser date;
                String dateStr;
                if (zone != null)
                {
                    date = DateFormats.parser.parse(dateString).withZone(zone);
                    dateStr = DateFormats.displayFormat.format(date);
                    if (DateFormat.is24HourFormat(valueFormatter.context))
                        return dateStr;
                    return DateUtils.convert24HrTo12HrTime(dateStr);
                }
                else //local device time
                {
                    dateStr = DateFormats.displayFormat.format(toLocalDate(Calendar.getInstance(), dateString));
                    if (DateFormat.is24HourFormat(valueFormatter.context))
                    {
                        return dateStr;
                    }
                    else
                    {
                        return DateUtils.convert24HrTo12HrTime(dateStr);
                    }
                }
            }
            catch (final Exception ex)
            {
                getClass().getSimpleName();
                new StringBuilder("Exception parsing date: ").append(dateString).append("\n").append(ex.getMessage());
            }
        }
        return null;
    }

    public static DateParser toLocalDate(final Calendar calendar, final String dateString)
    {
        return DateFormats.parser.parse(dateString).withZone(TimeZone2.of(calendar.getTimeZone()));
    }

    public final TripVehicleDataService getTripService()
    {
        return vehicleDataStatusProvider.getTripDataService(ProductsCommand.SMRT_DVR);
    }

    public final TripDetails buildTripDetails(final PeriodicVehicleDataService tripData, final List<SmartDriverTripInfo> vehicleSourcedDataList)
    {
        // A missing record or a blank start or end date gives no details.
        if (isDataIncomplete(tripData))
        {
            return null;
        }
        else
        {
            final Map<String, SmartDriverTripInfo> smartDriverTripInfoMap = new HashMap<>();
            // The list must not be null. Only entries whose time offset parses are kept, keyed by
            // the exact strings "TripStart" and "TripEnd". Actions are matched ignoring case, and
            // when several entries share an action, the last one wins.
            for (final SmartDriverTripInfo vehicleSourcedData : vehicleSourcedDataList)
            {
                if (DateFormats.parseTimeOffset(vehicleSourcedData.getTimeOffset()) != null)
                {
                    if ("TripStart".equalsIgnoreCase(vehicleSourcedData.getTripAction()))
                    {
                        smartDriverTripInfoMap.put("TripStart", vehicleSourcedData);
                    }
                    if ("TripEnd".equalsIgnoreCase(vehicleSourcedData.getTripAction()))
                    {
                        smartDriverTripInfoMap.put("TripEnd", vehicleSourcedData);
                    }
                }
            }

            final TimeZone2 tripStartTimeZone = getTripTime(smartDriverTripInfoMap, "TripStart");
            final String[] startTimeText = new String[1];
            final String tripStartUtcAsLatLon = tripData.getStartDate();
            // Without a usable TripStart entry, the zone is null, so the start time is formatted
            // in the device zone. The end time follows the same rule.
            startTimeText[0] = formatTime(tripStartUtcAsLatLon, tripStartTimeZone);

            final TimeZone2 tripEndTimeZone = getTripTime(smartDriverTripInfoMap, "TripEnd");
            final String[] endTimeText = new String[1];
            endTimeText[0] = formatTime(tripData.getEndDate(), tripEndTimeZone);

            String timeText;
            if (startTimeText[0] != null && endTimeText[0] != null)
                timeText = String.format("%1s - %2s", startTimeText[0], endTimeText[0]).toUpperCase();
            else
                timeText = null;
            if (timeText == null)
            {
                return null;
            }
            else
            {
                // The date line is built from the start date string directly, not through
                // toLocalDate or the trip's time zone.
                final String dateRangeText = DateFormats.dateFormat.format(new DateParser(tripData.getStartDate()));
                final String averageDriverScoreText = valueFormatter.scoreOrDashes(tripData.getOverAllDrivingScore());
                final ComprehensiveScoreDetails driveScoreDetails = buildScoreDetails(tripData);
                final List<String> tripTips = tripData.getDrivingTipsList();

                final String formattedDuration = formatDuration(tripData.getAverageTripDuration());

                final TripDetails tripDetails = new TripDetails(driveScoreDetails, dateRangeText, timeText, averageDriverScoreText, vehicleSourcedDataList, tripTips, formattedDuration, smartDriverTripInfoMap);
                return tripDetails;
            }
        }
    }

    /**
     * Example: 1 hour and 5 minutes gives the hour label, a space, then the minute label. 2 hours
     * and 0 minutes gives only the hour label. 0 hours and 0 minutes, or a blank string, gives an
     * empty string.
     */
    public final String formatDuration(final String duration)
    {
        if (StringUtils.isNotBlank(duration))
        {
            final DurationParts durationParts = DateFormats.parseDuration(duration);
            final String minutes = resourceProvider.getString(R.string.global_unit_abbreviation_minute, new String[]{String.valueOf(durationParts.minutes)});
            if (durationParts.hours != null && durationParts.hours > 0)
            {
                final String hours = resourceProvider.getString(R.string.global_unit_abbreviation_hour, new String[]{String.valueOf(durationParts.hours)});
                if (isPositive(durationParts.minutes))
                {
                    return hours + " " + minutes;
                }
                return hours;

            }
            else if (isPositive(durationParts.minutes))
            {
                return minutes;
            }
        }
        return "";
    }

    private static boolean isPositive(final Integer value)
    {
        return value != null && value > 0;
    }

    public static boolean isDataIncomplete(final PeriodicVehicleDataService tripData)
    {
        return tripData == null || StringUtils.isBlank(tripData.getStartDate()) || StringUtils.isBlank(tripData.getEndDate());
    }


    public final ComprehensiveScoreDetails buildScoreDetails(final PeriodicVehicleDataService trip)
    {
        // The details start from the dashes text and the fuel-economy flag. For a null trip, none
        // of the fields below are set.
        final ComprehensiveScoreDetails scoreDetails = new ComprehensiveScoreDetails(valueFormatter.dashesText(), isFuelEconomyShown());
        if (trip != null)
        {
            final String hardBrakeCount = trip.getHardBrakeCount();
            scoreDetails.hardBrakeCount = valueFormatter.countOrDashes(hardBrakeCount);
            final String hardAccelerationCount = trip.getHardAccelerationCount();
            scoreDetails.hardAccelerationCount = valueFormatter.countOrDashes(hardAccelerationCount);
            final String lateNightMilesDriven = trip.getLateNightMilesDriven();
            scoreDetails.lateNightMiles = valueFormatter.formatPercent(lateNightMilesDriven);
            final String totalMilesDriven = trip.getTotalMilesDriven();
            scoreDetails.totalMiles = valueFormatter.formatDistance(totalMilesDriven);
            if (!unitPreferences.isBev())
            {
                final String averageFuelEconomy = trip.getAverageFuelEconomy();
                // Source values are read as kmpl, kmph and km (km through formatDistance). The
                // formatter converts them only when the unit converter reports a conversion. Fuel
                // economy is left unset when isBev() is true.
                scoreDetails.fuelEconomy = valueFormatter.formatMeasure(DiagnosticsElementType.FUEL_EFFICIENCY, averageFuelEconomy, "kmpl");
            }
            scoreDetails.averageSpeed = valueFormatter.formatMeasure(DiagnosticsElementType.SPEED, trip.getAverageSpeed(), "kmph");
            scoreDetails.speedOverThreshold = valueFormatter.formatPercent(trip.getSpeedOverThreshold());
        }
        return scoreDetails;
    }

    public final boolean isFuelEconomyShown()
    {
        return !unitPreferences.isBev();
    }

    public final CharSequence formatPercentText(final String percentString)
    {
        // Example: "42.7" is truncated to "42" before the "%" suffix is added.
        return StringUtils.appendSuffix(toWholeNumberString(percentString), "%");
    }

    private String toWholeNumberString(final String str)
    {
        try
        {
            // The cast truncates toward zero, so "-3.9" gives "-3". A null or non-numeric string
            // throws, and the dashes text is returned instead.
            return String.valueOf((int) Double.valueOf(str).doubleValue());
        }
        catch (final Exception exception)
        {
            getClass().getName();
            return valueFormatter.dashesText();
        }
    }
}
