/*
 * Runs the save as an authenticated task. The constructor decodes the settings with Gson and
 * resolves the VIN and the notify flag. execute wraps the settings in a request and subscribes
 * with the token. The callbacks store the result or report the failure, and the three failure
 * paths share notifyFailed's SHOULD_NOTIFY check.
 */
package unnamed;

import com.gm.gemini.sdk.service.MyGMAccountService;
import com.google.gson.Gson;

/**
 * Saves a vehicle's notification settings (sent as JSON in the intent) on the server and stores
 * the preferences the server answers with. With SHOULD_NOTIFY set, the outcome is also posted as
 * a sticky NotificationSettingsUpdated or a NotificationSettingsFailed. A failed save always posts
 * RequestFailed for the POST.
 */
public final class SaveNotificationSettingsTask extends AuthenticatedTask<NotificationPreferencesResponse> {
    private final String vin;
    private final NotificationSettings settings;
    private final boolean shouldNotify;

    public SaveNotificationSettingsTask(AuthDependencies dependencies) {
        super(dependencies);
        String json = dependencies.getString(MyGMAccountService.ExtraKey.NOTIFICATION_SETTINGS);
        this.settings = json == null ? null : new Gson().fromJson(json, NotificationSettings.class);
        String vinExtra = dependencies.getString(MyGMAccountService.ExtraKey.VIN);
        // A VIN extra wins. Only without one is the VIN taken from the decoded settings, and with
        // neither it stays null. For example, no VIN extra and settings carrying vin X give X.
        this.vin = vinExtra != null || this.settings == null ? vinExtra : this.settings.vin;
        this.shouldNotify = dependencies.hasFlag(MyGMAccountService.ExtraKey.SHOULD_NOTIFY);
    }

    @Override
    protected final void execute(String token) {
        NotificationPreferencesRequest request = new NotificationPreferencesRequest();
        request.notificationPreferences = this.settings;
        this.subscribeWithAuth(this.dependencies.tokenFor(token).setNotificationPreferencesRx(this.vin, request));
    }

    @Override
    public final void onSuccess(NotificationPreferencesResponse result) {
        // Prefers the server's preferences, and falls back to the sent settings when the response
        // or its preferences are null.
        NotificationSettings saved = result != null && result.notificationPreferences != null
                ? result.notificationPreferences : this.settings;
        // Without an account the store is skipped, but the events below are still posted.
        if (this.dependencies.account() != null) {
            this.dependencies.accountStore().setNotificationSettings(this.dependencies.account(), saved);
        }
        if (this.shouldNotify) {
            this.dependencies.errorReporter().postSticky(new AccountEvents.NotificationSettingsUpdated());
        }
        // Posted on every success, whether or not SHOULD_NOTIFY is set.
        this.dependencies.errorReporter().post(new PreferencesUpdateEvent());
    }

    @Override
    protected final void handleError(ErrorResponse2 error) {
        notifyFailed();
        this.dependencies.errorReporter().post(new EnrollmentResponse.RequestFailed(error, "POST", false));
    }

    @Override
    protected final void handleFailure(ErrorResponse failure) {
        notifyFailed();
        this.dependencies.errorReporter().post(new EnrollmentResponse.RequestFailed(failure, "POST", false));
    }

    @Override
    protected final void onTokenCanceled() {
        notifyFailed();
        // A canceled token posts only the notify-failed event, with no RequestFailed, before the
        // base class handles it.
        super.onTokenCanceled();
    }

    private void notifyFailed() {
        if (this.shouldNotify) {
            this.dependencies.errorReporter().post(new AccountEvents.NotificationSettingsFailed());
        }
    }
}
