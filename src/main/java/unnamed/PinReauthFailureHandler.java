package unnamed;

import rx.functions.Action1;

/**
 * Failure of a reauthentication with PIN: an API error reaches the listener mapped to its
 * response; any other throwable reaches it wrapped in an UnexpectedException.
 */
final class PinReauthFailureHandler implements Action1<Throwable> {
    private final AuthManager2 tokenCache;
    private final AuthListener listener;

    PinReauthFailureHandler(AuthManager2 tokenCache, AuthListener listener) {
        this.tokenCache = tokenCache;
        this.listener = listener;
    }

    @Override
    public final void call(Throwable error) {
        if (error instanceof ApiException) {
            this.listener.onError(ErrorMapper2.mapError((ApiException) error));
        } else {
            this.listener.onError(ErrorMapper2.mapError(new UnexpectedException(error.getMessage(), error)));
        }
    }
}
