/*
 * Turns a throwable passed to call into an ApiException and hands it to AuthManager2.notifyError,
 * which maps it through ErrorMapper2 and posts the result on the event bus.
 */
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
        // Other throwables are reported wrapped in an UnexpectedException.
        if (error instanceof ApiException) {
            auth.notifyError((ApiException) error);
        } else {
            auth.notifyError(new UnexpectedException(error.getMessage(), error));
        }
    }
}
