/*
 * Loads the notification settings for the current account's selected vehicle, stores them under
 * that account's key and posts a sticky PreferencesLoaded. Errors and failures post RequestFailed
 * marked as a GET. A canceled token posts a sticky EnrollError before the base abort event.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.Vehicle;

import java.util.List;
import rx.Observable;
import de.greenrobot.event.EventBus;

public final class FetchNotificationPreferencesTask extends AuthenticatedTask {
    @Override
    public final void onSuccess(Object result) {
        NotificationPreferencesResponse response = (NotificationPreferencesResponse)result;
        Account account;
        // The settings are stored only when the account is found, but PreferencesLoaded is posted
        // either way.
        if((account = this.dependencies.accountStore().getAccount(this.dependencies.account())) != null) {
            SubscriberService store = this.dependencies.accountStore();
            AccountKey key = account.getAccountKey();
            NotificationSettings preferences = response.notificationPreferences;
            store.setNotificationSettings(key, preferences);
        }

        EventBus bus = this.dependencies.errorReporter();
        EnrollmentResponse.PreferencesLoaded loaded = new EnrollmentResponse.PreferencesLoaded(response.notificationPreferences);
        bus.postSticky(loaded);
    }

    public FetchNotificationPreferencesTask(AuthDependencies dependencies) {
        super(dependencies);
    }

    @Override
    protected final void execute(String token) {
        OnStarService service = this.dependencies.tokenFor(token);
        Account account;
        // The request needs both a stored account and a vehicle matching its selected VIN; if
        // either is missing, no request is made and no event is posted.
        if((account = this.dependencies.accountStore().getAccount(this.dependencies.account())) != null) {
            Vehicle vehicle;
            if((vehicle = this.dependencies.accountStore().findVehicle(account.getSelectedVin(), account)) != null) {
                // The request uses the vehicle's protected VIN, not the plain one.
                Observable call = service.getNotificationPreferencesRx(vehicle.getVinProtected());
                this.subscribeWithAuth(call);
            }
        }
    }

    @Override
    protected final void handleError(ErrorResponse2 error) {
        EventBus bus = this.dependencies.errorReporter();
        String method = "GET";
        // Both error paths pass false as the last argument.
        EnrollmentResponse.RequestFailed failed = new EnrollmentResponse.RequestFailed(error, method, false);
        bus.post(failed);
    }

    @Override
    protected final void handleFailure(ErrorResponse failure) {
        EventBus bus = this.dependencies.errorReporter();
        String method = "GET";
        EnrollmentResponse.RequestFailed failed = new EnrollmentResponse.RequestFailed(failure, method, false);
        bus.post(failed);
    }

    @Override
    protected final void onTokenCanceled() {
        EventBus bus = this.dependencies.errorReporter();
        EnrollmentResponse.EnrollError error = new EnrollmentResponse.EnrollError();
        bus.postSticky(error);
        super.onTokenCanceled();
    }
}
