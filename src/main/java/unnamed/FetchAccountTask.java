/*
 * Fetches the account, merges its details into the stored account, and reports the enrollment
 * outcome. A success posts a sticky Completed and then EnrollSuccess. Errors and failures post
 * EnrollFailure and then Failed. A canceled token adds a sticky EnrollError before the base
 * EnrollAborted.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import rx.Observable;
import de.greenrobot.event.EventBus;

public final class FetchAccountTask extends AuthenticatedTask<AccountResponse> implements AccountResponseCallback {
    @Override
    public final void onSuccess(AccountResponse result) {
        AccountResponse response = (AccountResponse)result;
        SubscriberService store = this.dependencies.accountStore();
        AccountKey key = this.dependencies.account();
        // If there is no key or no stored account, nothing is written, but the success events are
        // still posted.
        Account account = null;
        if(key != null) {
            Account stored = this.dependencies.accountStore().getAccount(key);
            if(stored != null) {
                account = stored;
            }
        }

        if(account != null) {
            // Details are set before refreshAccount, so the refreshed account carries the new
            // data.
            account.setAccountDetails(new AccountDetailsAdapter(response));
            store.refreshAccount(account);

            boolean hasEmergencyContact;
            // The emergency contact is saved only when every link from response to contact is
            // non-null, so a partial response skips the save without a NullPointerException.
            if(response.account != null && response.account.accountOwner != null && response.account.accountOwner.emergencyContact != null) {
                hasEmergencyContact = true;
            } else {
                hasEmergencyContact = false;
            }

            if(hasEmergencyContact) {
                ResponseMapper.EmergencyContactAdapter contact = new ResponseMapper.EmergencyContactAdapter(response);
                store.saveEmergencyContact(contact, account);
            }
        }

        // Completed is sticky, so subscribers that register later still see it; EnrollSuccess is a
        // normal post carrying the response.
        EventBus stickyBus = this.dependencies.errorReporter();
        EnrollmentResponse.Completed completed = new EnrollmentResponse.Completed();
        stickyBus.postSticky(completed);
        EventBus bus = this.dependencies.errorReporter();
        EnrollmentResponse.EnrollSuccess success = new EnrollmentResponse.EnrollSuccess(response);
        bus.post(success);
    }

    public FetchAccountTask(AuthDependencies dependencies) {
        super(dependencies);
    }

    @Override
    protected final void execute(String token) {
        AuthenticatedTask task = this;
        Observable call = this.dependencies.tokenFor(token).getAccountRx();
        task.subscribeWithAuth(call);
    }

    /**
     * EnrollFailure goes out before Failed, and both error paths keep that order.
     */
    @Override
    protected final void handleError(ErrorResponse2 error) {
        EventBus bus = this.dependencies.errorReporter();
        EnrollmentResponse.EnrollFailure failure = new EnrollmentResponse.EnrollFailure();
        bus.post(failure);
        this.dependencies.errorReporter().post(new EnrollmentResponse.Failed(error));
    }

    @Override
    protected final void handleFailure(ErrorResponse failure) {
        EventBus bus = this.dependencies.errorReporter();
        EnrollmentResponse.EnrollFailure enrollFailure = new EnrollmentResponse.EnrollFailure();
        bus.post(enrollFailure);
        this.dependencies.errorReporter().post(new EnrollmentResponse.Failed(failure));
    }

    @Override
    protected final void onTokenCanceled() {
        EventBus bus = this.dependencies.errorReporter();
        EnrollmentResponse.EnrollError error = new EnrollmentResponse.EnrollError();
        bus.postSticky(error);
        super.onTokenCanceled();
    }
}
