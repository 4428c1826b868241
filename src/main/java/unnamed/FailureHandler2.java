/*
 * Routes an error to the listener through ErrorMapper2.mapError, first wrapping it in an
 * UnexpectedException unless it is already an ApiException.
 */
package unnamed;

import rx.functions.Action1;

public final class FailureHandler2 implements Action1 {

    private final AuthManager2 manager;
    private final AuthListener callback;

    @Override
    public final void call(Object obj) {
        // The argument must be a Throwable; any other object makes this cast fail.
        Throwable error = (Throwable) obj;
        // Any other throwable reaches the listener wrapped in an UnexpectedException.
        if (error instanceof ApiException) {
            callback.onError(ErrorMapper2.mapError((ApiException) error));
        } else {
            // The wrapper gets the original's message and keeps the original as its cause.
            callback.onError(ErrorMapper2.mapError(new UnexpectedException(error.getMessage(), error)));
        }
    }

    public FailureHandler2(AuthManager2 authManager, AuthListener authListener) {
        super();
        manager = authManager;
        callback = authListener;
    }
}
