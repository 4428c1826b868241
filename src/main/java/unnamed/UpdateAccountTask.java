package unnamed;

import com.gm.gemini.sdk.service.MyGMAccountService;

/**
 * Sends an account update (the owner's phone numbers) and, once accepted, loads the account again
 * so the stored copy shows the change. A rejected update posts UpdateError; a failed one posts
 * RequestFailed for the PUT.
 */
public final class UpdateAccountTask extends AuthenticatedTask<EmptyResponse> {
    private final String accountId;
    private final AccountUpdateRequest update;

    public UpdateAccountTask(AuthDependencies dependencies) {
        super(dependencies);
        this.accountId = dependencies.getString(MyGMAccountService.ExtraKey.ACCOUNT_ID);
        this.update = dependencies.getSerializable(MyGMAccountService.ExtraKey.UPDATE_ACCOUNT);
    }

    @Override
    protected final void execute(String token) {
        this.subscribeWithAuth(this.dependencies.tokenFor(token).updateAccountRx(this.accountId, this.update));
    }

    @Override
    public final void onSuccess(EmptyResponse result) {
        new FetchAccountTask(this.dependencies).run();
    }

    @Override
    protected final void handleError(ErrorResponse2 error) {
        this.dependencies.errorReporter().post(new EnrollmentResponse.UpdateError(error));
    }

    @Override
    protected final void handleFailure(ErrorResponse failure) {
        this.dependencies.errorReporter().post(new EnrollmentResponse.RequestFailed(failure, "PUT", false));
    }
}
