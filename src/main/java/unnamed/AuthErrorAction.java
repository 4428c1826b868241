package unnamed;

import rx.functions.Action1;

public final class AuthErrorAction implements Action1 {
    private final AuthManager2 auth;
    public AuthErrorAction(AuthManager2 auth) {
        this.auth = auth;
    }

    @Override
    public final void call(Object o) {
        AuthManager2 auth = this.auth;
        Throwable error = (Throwable) o;
        // Only ApiException errors are reported; other throwables are dropped.
        if (error instanceof ApiException) {
            auth.notifyError((ApiException) error);
        }
    }
}
