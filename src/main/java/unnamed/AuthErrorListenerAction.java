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
        // Only ApiException reaches the listener; with any other throwable the listener is never
        // called.
        if (error instanceof ApiException) {
            failureCallback.onError(ErrorMapper2.mapError((ApiException) error));
        }
    }
}
