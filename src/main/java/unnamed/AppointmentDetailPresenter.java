/*
 * Handles the action buttons on one service appointment's detail screen and the outcome of a
 * request whose failure is reported with the cancel-failure message. Clicks arrive as string
 * resource IDs through infoBlockButtonClicked. Change opens a web page built from the
 * appointment's dealer BAC and record locator. Cancel asks the view to confirm. Add-to-calendar
 * goes through a calendar permission flow. The view and appointment fields are set from outside
 * and must be in place before a click arrives, since the branches dereference them.
 */
package unnamed;

import android.os.Bundle;

import com.gm.onstar.telenav.pojo.POI;
import com.gm.plugin.schedule_service.appointments.ServiceAppointment;

public final class AppointmentDetailPresenter extends Subscriber2 implements InfoBlockButtonIndexListener
{
    AppointmentDetailView view;
    final Config endpointProvider;
    final NavDestinationCondition restAdapterFactory;
    final RestAdapterFactory2 presenterCallback;
    final LoginState urlProvider;
    /**
     * Its dealer BAC and record locator form the change-appointment web URL.
     */
    ServiceAppointment appointment;
    final IntentHelper navigationFlow;
    private final Navigator progressTracker;
    private final PermissionGateway permissions;
    private final PreferenceStore preferences;

    public AppointmentDetailPresenter(NavDestinationCondition conditionRegister, LoginState loginState, RestAdapterFactory2 restAdapterFactory2,
        PermissionGateway utils, PreferenceStore mgr, Config configEndpoints, Navigator uiU, IntentHelper intentH)
    {
        this.permissions = utils;
        this.urlProvider = loginState;
        this.preferences = mgr;
        this.progressTracker = uiU;
        this.endpointProvider = configEndpoints;
        this.restAdapterFactory = conditionRegister;
        this.presenterCallback = restAdapterFactory2;
        this.navigationFlow = intentH;
    }

    @Override
    public final void infoBlockButtonClicked(int i)
    {
        // Button IDs are string resource IDs, checked one at a time; an ID matching none of the
        // three falls through and does nothing.
        if(i == R.string.schedule_service_button_change_appointment)
        {
            // Both parts pass through nullToEmpty before formatting, giving the base URL followed
            // by oss/dealership/<BAC>/appointment/<locator>.
            String s = endpointProvider.getBaseUrl() + String.format("oss/dealership/%s/appointment/%s", new Object[] {
                StringUtils3.nullToEmpty(appointment.getDealerBac()), StringUtils3.nullToEmpty(appointment.getRecordLocator())
            });
            // Progress is dismissed before navigating to the web route, with the URL carried in
            // the extras.
            progressTracker.dismiss();
            Bundle bundle = WebFragment.createArguments(s, "");
            NavigationRequest.Builder builder = (new NavigationRequest.Builder()).setRoute("service-appointment-change-appointment/show");
            builder.extras = bundle;
            NavigationRequest navigationrequest = builder.build();
            progressTracker.navigate(navigationrequest);
            return;
        }
        if(i == R.string.schedule_service_button_cancel_appointment)
        {
            view.showCancelConfirmation();
            return;
        }
        if(i == R.string.schedule_service_button_add_to_calendar)
        {
            boolean flag;
            // Both read and write calendar permissions are required; holding only one counts as
            // not granted.
            if(permissions.hasPermission("android.permission.READ_CALENDAR") && permissions.hasPermission("android.permission.WRITE_CALENDAR"))
                flag = true;
            else
                flag = false;
            if(flag)
            {
                view.addToCalendar();
                return;
            }
            boolean flag1;
            // toBlocking().first() waits on the calling thread for the request's first value.
            // flag1 is false only when that request is refused and the requested-calendar-access
            // preference is already set.
            if(!((Boolean)permissions.requestPermissionsAsync(new String[] {
    "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"
}).toBlocking().first()).booleanValue() && preferences.getBoolean("com.gm.plugin.schedule_service.requested_calendar_access", false))
                flag1 = false;
            else
                flag1 = true;
            // Trace: on the first attempt the preference is false, so flag1 is true whatever the
            // request returned; the check's result goes to CalendarPermissionCallback and the
            // preference is set. A later refused request finds the preference true and shows the
            // settings dialog instead.
            if(flag1)
            {
                permissions.checkPermissionsAsync(new String[] {
                    "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"
                }).subscribe(new CalendarPermissionCallback(this));
                preferences.putBoolean("com.gm.plugin.schedule_service.requested_calendar_access", true);
                return;
            } else
            {
                view.showSettingsDialog(R.string.dialog_message_calendars_disabled);
                return;
            }
        } else
        {
            return;
        }
    }

    /**
     * onError uses it to report the failed request through the view.
     */
    final void showCancelFailure()
    {
        view.showError(R.string.schedule_service_cancel_appointment_failure);
    }

    @Override
    public final void onCompleted()
    {
        // Completion and error both dismiss the progress UI. An error also shows the cancel failure message.
        progressTracker.dismiss();
    }

    @Override
    public final void onError(Throwable throwable)
    {
        progressTracker.dismiss();
        showCancelFailure();
    }

    /**
     * Emitted values are ignored; only completion or error changes the UI.
     */
    @Override
    public final void onNext(Object obj)
    {
    }

    /**
     * Screen contract the presenter drives; the shown code calls addToCalendar,
     * showSettingsDialog, showCancelConfirmation and showError.
     */
    public static interface AppointmentDetailView
    {

        public abstract void addToCalendar();

        public abstract void showSettingsDialog(int i);

        public abstract void showCancelConfirmation();

        public abstract void showError(int i);

        public abstract void setActionButtons(InfoBlockButtonIndexListener infoblockbuttonindexlistener, int i);

        public abstract void showPoiDetail(POI poi);

        public abstract void setYearMakeModel(String s);

        public abstract void showNavigation();

        public abstract void setVin(String s);

        public abstract void setLocation(String s);

        public abstract void setDateAndTime(String s);

        public abstract void setReason(String s);

        public abstract void setPhone(String s);

        public abstract void setCityStateZip(String s);

        public abstract void setAddress(String s);
    }

}
