/*
 * Sends a throwable passed to call to one AuthListener's onError, after turning it into an
 * ApiException and mapping it through ErrorMapper2. Unlike AuthErrorAction, it reports only to
 * that listener and posts nothing on the event bus.
 */
package unnamed;

import rx.functions.Action1;

public final class AuthErrorListenerAction implements Action1 {
    private final AuthManager2 auth;
    private final AuthListener failureCallback;
    public AuthErrorListenerAction(AuthManager2 auth, AuthListener failureCallback) {
        this.auth = auth;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void call(Object o) {
        AuthListener failureCallback = this.failureCallback;
        Throwable error = (Throwable) o;
        // Any other throwable reaches the listener wrapped in an UnexpectedException.
        if (error instanceof ApiException) {
            failureCallback.onError(ErrorMapper2.mapError((ApiException) error));
        } else {
            failureCallback.onError(ErrorMapper2.mapError(new UnexpectedException(error.getMessage(), error)));
        }
    }
}
