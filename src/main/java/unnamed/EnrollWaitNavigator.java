package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.sdk.service.MyGMAccountService;
import com.google.gson.Gson;

/**
 * Starts MyGMAccountService requests. show() starts the account retrieval that callers then wait
 * for: its outcome arrives as enrollment success or failure events. The other requests cover
 * contacts, places and notification settings.
 */
public final class EnrollWaitNavigator {
    public final Context context;
    private final AccountManager accountManager;

    public EnrollWaitNavigator(Context context, AccountManager accountManager) {
        this.context = context;
        this.accountManager = accountManager;
    }

    public final void startService(Intent intent) {
        context.startService(intent);
    }

    public final void launch(Intent intent) {
        startService(intent);
    }

    /**
     * Requests the account; callers wait for the enrollment outcome on the event bus.
     */
    public final void show() {
        Intent intent = new Intent(context, MyGMAccountService.class);
        intent.setAction(MyGMAccountService.Action.GET_ACCOUNT.name());
        startService(intent);
    }

    public final void navigate() {
        show();
    }

    public final void navigateToWait() {
        show();
    }

    /**
     * Adds the VIN of the selected vehicle, when there is one.
     */
    public final void prepareIntent(Intent intent) {
        Vehicle vehicle = accountManager.getSelectedVehicle();
        if (vehicle != null) {
            intent.putExtra(MyGMAccountService.Extra.VIN.name(), vehicle.getVinProtected());
        }
    }

    public final void sendRequest(VehicleLocateContactRequest request, boolean update) {
        Intent intent = new Intent(context, MyGMAccountService.class);
        intent.setAction(update ? MyGMAccountService.Action.UPDATE_CONTACT.name() : MyGMAccountService.Action.ADD_CONTACT.name());
        intent.putExtra(MyGMAccountService.Extra.CONTACT.name(), request);
        startService(intent);
    }

    public final void sendRequest(BoundaryRequest request, boolean update) {
        Intent intent = new Intent(context, MyGMAccountService.class);
        intent.setAction(update ? MyGMAccountService.Action.UPDATE_LOCATION.name() : MyGMAccountService.Action.ADD_LOCATION.name());
        intent.putExtra(MyGMAccountService.Extra.LOCATION.name(), request);
        startService(intent);
    }

    /**
     * The settings travel as JSON; the outcome arrives as NotificationSettingsUpdated or
     * NotificationSettingsFailed.
     */
    public final void saveNotificationSettings(NotificationSettings settings, boolean shouldNotify) {
        Intent intent = new Intent(context, MyGMAccountService.class);
        intent.setAction(MyGMAccountService.Action.SET_NOTIFICATION_SETTINGS.name());
        intent.putExtra(MyGMAccountService.Extra.VIN.name(), settings.vin);
        intent.putExtra(MyGMAccountService.Extra.NOTIFICATION_SETTINGS.name(), new Gson().toJson(settings));
        intent.putExtra(MyGMAccountService.Extra.SHOULD_NOTIFY.name(), shouldNotify);
        startService(intent);
    }
}
