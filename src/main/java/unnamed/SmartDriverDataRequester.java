/*
 * Sends Smart Driver day, week and month data requests to a vehicle service as intents, showing a
 * please-wait indicator first. Each request method ignores null dates and records the requested
 * date in requestedDate. It then shows the progress text, builds an intent for its action, adds
 * the date extras under IntentExtra names, and starts the intent through the launcher.
 */
package unnamed;

import android.content.Intent;

import com.gm.gemini.sdk.service.MyGMVehicleService;

import java.util.Locale;

public final class SmartDriverDataRequester
{
    /**
     * Holds the last requested day, week start or month date. It is left unchanged when a request
     * is dropped because of a null date.
     */
    public DateParser requestedDate;
    public final VehicleServiceLauncher requestSender;
    private final NavBar loader;

    public SmartDriverDataRequester(final NavBar carnetLoader, final VehicleServiceLauncher carnetRequestSender)
    {
        requestSender = carnetRequestSender;
        loader = carnetLoader;
    }

    public final void requestWeekData(final DateParser beginDate, final DateParser endDate)
    {
        if (beginDate == null || endDate == null) return;
        requestedDate = beginDate;
        showPleaseWait();
        final VehicleServiceLauncher vehicleRequestService = requestSender;
        final Intent vehicleRequestIntent = vehicleRequestService.createIntent(MyGMVehicleService.Action.GET_SMART_DRIVER_WEEK_DATA);
        // DateParser values are passed as extras, so DateParser must fit one of the Serializable
        // or Parcelable putExtra overloads.
        vehicleRequestIntent.putExtra(IntentExtra.WEEK_START_DATE.name(), beginDate);
        vehicleRequestIntent.putExtra(IntentExtra.WEEK_END_DATE.name(), endDate);
        vehicleRequestService.startIntent(vehicleRequestIntent);
    }

    public final void requestDayData(final DateParser date)
    {
        if (date == null) return;
        requestedDate = date;
        showPleaseWait();
        final VehicleServiceLauncher vehicleRequestService = requestSender;
        final Intent vehicleRequestIntent = vehicleRequestService.createIntent(MyGMVehicleService.Action.GET_SMART_DRIVER_DAY_DATA);
        vehicleRequestIntent.putExtra(IntentExtra.SMART_DRIVER_DAY_DATA_REQUESTED_DATE.name(), date);
        vehicleRequestService.startIntent(vehicleRequestIntent);
    }

    public final void requestMonthData(final DateParser date)
    {
        if (date == null)
            return;
        requestedDate = date;
        showPleaseWait();
        // Only the year and month of the month's start are sent. The month is zero-padded with
        // Locale.US so its digits stay ASCII, for example 3 becomes "03".
        final DateParser monthlyStart = date.getMonthStart();
        final String year = String.valueOf(monthlyStart.getYear());
        final String month = String.format(Locale.US, "%02d", monthlyStart.getMonth());
        final VehicleServiceLauncher vehicleRequestService = requestSender;
        final Intent vehicleRequestIntent = vehicleRequestService.createIntent(MyGMVehicleService.Action.GET_SMART_DRIVER_MONTH_DATA);
        vehicleRequestIntent.putExtra(IntentExtra.SMART_DRIVER_REQUESTED_MONTH.name(), month);
        vehicleRequestIntent.putExtra(IntentExtra.SMART_DRIVER_REQUESTED_YEAR.name(), year);
        vehicleRequestService.startIntent(vehicleRequestIntent);
    }

    public final void showPleaseWait()
    {
        loader.showProgress(R.string.global_dynamic_text_please_wait);
    }
}
