/*
 * Base for tasks that need an auth token before a network call. run asks the auth manager for a
 * token, and AuthCallback.onSuccess hands it to the subclass's execute, which builds an Observable
 * and passes it to subscribeWithAuth. Successes come back through onSuccess. onError routes
 * errors: token errors trigger a new token request, and any other error posts EnrollAborted before
 * handleError runs. All events go to the bus returned by errorReporter().
 */
package unnamed;

import com.gm.onstar.sdk.response.ErrorType;
import rx.Observable;
import de.greenrobot.event.EventBus;

public abstract class AuthenticatedTask<ResponseT> implements RunnableTask, ResponseCallback<ResponseT> {
    private static final String TAG = "bof";
    protected final AuthDependencies dependencies;
    /**
     * Supplies the scheduler that subscribeWithAuth subscribes on.
     */
    private final SchedulerProvider tokenSource;
    /**
     * Taken from dependencies once, at construction.
     */
    final SubscriberService accountStore;

    AuthenticatedTask(AuthDependencies tokenFor) {
        this.dependencies = tokenFor;
        this.tokenSource = new SchedulerProvider();
        this.accountStore = this.dependencies.accountStore();
    }

    @Override
    public void run() {
        // Without a selected account, as after a failed log-in, there is no token to ask for.
        if (this.dependencies.account() == null) {
            this.onTokenCanceled();
            return;
        }
        // The first request uses a non-privileged callback and false as the last argument; onError
        // asks again with a privileged callback.
        this.dependencies.authHandler().requestToken(this.dependencies.account(), new AuthenticatedTask.AuthCallback(false), false);
    }

    @Override
    public void onError(ErrorResponse2 error) {
        // For privilegedTokenRequired the handler gets a privileged callback, so the subclass's
        // execute runs again with the new token.
        if(error.errorType == ErrorType.privilegedTokenRequired) {
            AuthManager authManager = this.dependencies.authHandler();
            this.dependencies.account();
            AuthenticatedTask.AuthCallback callback = new AuthenticatedTask.AuthCallback(true);
            authManager.requestTokenCallback(callback);
        } else {
            // For tokenRequired the token is fetched asynchronously and then requested again with
            // true; the abort event is not posted on this path.
            if(error.errorType == ErrorType.tokenRequired) {
                this.dependencies.authHandler().getTokenAsync(this.dependencies.account());
                this.dependencies.authHandler().requestToken(this.dependencies.account(), new AuthenticatedTask.AuthCallback(true), true);
                return;
            }

            // Any other error posts EnrollAborted first, then lets the subclass post its own
            // events.
            EventBus bus = this.dependencies.errorReporter();
            EnrollmentResponse.EnrollAborted aborted = new EnrollmentResponse.EnrollAborted();
            bus.post(aborted);
            this.handleError(error);
        }

    }

    @Override
    public void onFailure(ErrorResponse failure) {
        this.handleFailure(failure);
    }

    protected abstract void handleFailure(ErrorResponse failure);

    protected abstract void handleError(ErrorResponse2 error);

    /**
     * Does nothing here, and no subclass in this document overrides it.
     */
    @Override
    public void retry() {
    }

    /**
     * Errors from the observable go to ErrorHandler3, which is built with this task and the bus.
     */
    public final void subscribeWithAuth(Observable<ResponseT> observable) {
        observable.subscribeOn(this.tokenSource.scheduler()).subscribe(this::onSuccess, new ErrorHandler3(this, this.dependencies.errorReporter()));
    }

    protected abstract void execute(String token);

    /**
     * Subclasses that override this post their own events first and then call super, so
     * EnrollAborted comes last.
     */
    protected void onTokenCanceled() {
        new StringBuilder("Getting auth token was canceled, giving up ").append(this.getClass().getSimpleName());
        EventBus bus = this.dependencies.errorReporter();
        EnrollmentResponse.EnrollAborted aborted = new EnrollmentResponse.EnrollAborted();
        bus.post(aborted);
    }

    /**
     * Carries the auth manager's answer back to the task: a token runs execute, an auth error
     * posts EnrollAborted, and a cancel runs onTokenCanceled.
     */
    final class AuthCallback implements PendingCommand {
        private final boolean privileged;

        AuthCallback(boolean privileged) {
            this.privileged = privileged;
        }

        @Override
        public final void onSuccess(String token) {
            AuthenticatedTask.this.execute(token);
        }

        @Override
        public final void onError() {
            String tag = TAG;
            new StringBuilder("Error on authentication during task, giving up ").append(this.getClass().getSimpleName());
            EventBus bus = AuthenticatedTask.this.dependencies.errorReporter();
            EnrollmentResponse.EnrollAborted aborted = new EnrollmentResponse.EnrollAborted();
            bus.post(aborted);
        }

        @Override
        public final void onCancel() {
            AuthenticatedTask.this.onTokenCanceled();
        }

        /**
         * onError creates its callbacks with privileged true, so only the callback from run
         * returns true here.
         */
        @Override
        public final boolean isNotPrivilegedCommand() {
            return !this.privileged;
        }
    }
}
