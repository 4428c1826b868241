/*
 * Deletes one boundary on the server, using the id read from the extras at construction. On
 * success, or on a 404 error, the boundary is removed from the account store and
 * DeleteBoundaryResult is posted; other errors and failures post Failed.
 */
package unnamed;

import com.gm.gemini.sdk.service.MyGMAccountService;
import rx.Observable;
import de.greenrobot.event.EventBus;

public final class DeleteBoundaryTask extends AuthenticatedTask {
    private final String boundaryId;

    public DeleteBoundaryTask(AuthDependencies dependencies) {
        super(dependencies);
        this.boundaryId = this.dependencies.getString(MyGMAccountService.ExtraKey.BOUNDARY_ID);
    }

    @Override
    public final void onSuccess(Object result) {
        this.onBoundaryDeleted();
    }

    @Override
    protected final void execute(String token) {
        AuthenticatedTask task = this;
        Observable call = this.dependencies.tokenFor(token).deleteBoundary(this.boundaryId);
        task.subscribeWithAuth(call);
    }

    @Override
    protected final void handleError(ErrorResponse2 error) {
        // A 404 means the boundary no longer exists on the server
        if(error != null && error.httpStatusCode != null && error.httpStatusCode.intValue() == 404) {
            this.onBoundaryDeleted();
        } else {
            this.dependencies.errorReporter().post(new EnrollmentResponse.Failed(error));
        }
    }

    @Override
    protected final void handleFailure(ErrorResponse failure) {
        this.dependencies.errorReporter().post(new EnrollmentResponse.Failed(failure));
    }

    private void onBoundaryDeleted() {
        // The stored place is looked up by id first, and that object is what gets removed.
        this.dependencies.accountStore().removeFamilyLinkPlace(this.dependencies.accountStore().getFamilyLinkPlace(this.boundaryId));
        EventBus bus = this.dependencies.errorReporter();
        DeleteBoundaryTask.DeleteBoundaryResult deleted = new DeleteBoundaryTask.DeleteBoundaryResult();
        bus.post(deleted);
    }

    /**
     * Empty event telling subscribers that the boundary is gone.
     */
    public static final class DeleteBoundaryResult {
    }
}
