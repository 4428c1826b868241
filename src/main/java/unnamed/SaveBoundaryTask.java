/*
 * Saves a boundary through the authenticated task flow. The constructor reads the boundary from
 * the task's extras. execute picks the update or create call by the flag and subscribes with the
 * token. The callbacks then store the result and post a ResultHolder. Success, error, failure and
 * a canceled token each post one ResultHolder.
 */
package unnamed;

import com.gm.gemini.sdk.service.MyGMAccountService;

import rx.Observable;

/**
 * Creates a boundary (a place), or updates an existing one, on the server, then stores the
 * server's copy. The outcome is posted as a ResultHolder: success with the boundary id, or
 * failure with the error text.
 */
public final class SaveBoundaryTask extends AuthenticatedTask<BoundaryResponse> {
    private final BoundaryRequest boundary;
    private final boolean update;

    public SaveBoundaryTask(AuthDependencies dependencies, boolean update) {
        super(dependencies);
        this.boundary = dependencies.getSerializable(MyGMAccountService.ExtraKey.LOCATION);
        this.update = update;
    }

    @Override
    protected final void execute(String token) {
        OnStarService service = this.dependencies.tokenFor(token);
        Observable<BoundaryResponse> call = this.update
                ? service.updateBoundary(this.boundary)
                : service.createBoundary(this.boundary);
        this.subscribeWithAuth(call);
    }

    @Override
    public final void onSuccess(BoundaryResponse result) {
        // A null response falls back to the boundary that was sent, so the store and the posted id
        // still have a value. The response type is assignable to BoundaryRequest.
        BoundaryRequest saved = result != null ? result : this.boundary;
        this.dependencies.accountStore().addFamilyLinkPlace(ResponseMapper.toBoundary(saved));
        this.dependencies.errorReporter().post(new ResultHolder(true, saved.id));
    }

    @Override
    protected final void handleError(ErrorResponse2 error) {
        this.dependencies.errorReporter().post(new ResultHolder(false, error != null ? error.error : null));
    }

    @Override
    protected final void handleFailure(ErrorResponse failure) {
        // A failure with no body or no error yields a null code instead of throwing.
        String code = failure != null && failure.error != null ? failure.error.code : null;
        this.dependencies.errorReporter().post(new ResultHolder(false, code));
    }

    @Override
    protected final void onTokenCanceled() {
        this.dependencies.errorReporter().post(new ResultHolder(false, null));
        // The failed result is posted before the base class handles the cancel.
        super.onTokenCanceled();
    }
}
