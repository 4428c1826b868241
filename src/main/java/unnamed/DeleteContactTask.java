/*
 * Deletes one locate contact on the server, using the id read from the extras at construction.
 * Success and a 404 error both remove the contact from the account store by id and post
 * DeleteContactResult; other errors and failures post Failed.
 */
package unnamed;

import com.gm.gemini.sdk.service.MyGMAccountService;
import rx.Observable;
import de.greenrobot.event.EventBus;

public final class DeleteContactTask extends AuthenticatedTask {
    private String contactId;

    public DeleteContactTask(AuthDependencies dependencies) {
        super(dependencies);
        this.contactId = this.dependencies.getString(MyGMAccountService.ExtraKey.CONTACT_ID);
    }

    @Override
    public final void onSuccess(Object result) {
        this.onContactDeleted();
    }

    @Override
    protected final void execute(String token) {
        AuthenticatedTask task = this;
        Observable call = this.dependencies.tokenFor(token).deleteVehicleLocateContact(this.contactId);
        task.subscribeWithAuth(call);
    }

    @Override
    protected final void handleError(ErrorResponse2 error) {
        // A 404 means the contact no longer exists on the server
        if(error != null && error.httpStatusCode != null && error.httpStatusCode.intValue() == 404) {
            this.onContactDeleted();
        } else {
            this.dependencies.errorReporter().post(new EnrollmentResponse.Failed(error));
        }
    }

    @Override
    protected final void handleFailure(ErrorResponse failure) {
        this.dependencies.errorReporter().post(new EnrollmentResponse.Failed(failure));
    }

    private void onContactDeleted() {
        // The store deletes by id directly, unlike DeleteBoundaryTask, which first fetches the
        // stored object.
        this.dependencies.accountStore().deleteVehicleLocateContact(this.contactId);
        EventBus bus = this.dependencies.errorReporter();
        DeleteContactTask.DeleteContactResult deleted = new DeleteContactTask.DeleteContactResult();
        bus.post(deleted);
    }

    /**
     * Empty event telling subscribers that the contact is gone.
     */
    public static final class DeleteContactResult {
    }
}
