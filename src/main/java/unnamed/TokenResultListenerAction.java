package unnamed;

import com.gm.gemini.model.AccountKey;

import java.util.List;
import rx.functions.Action1;

/**
 * Handles a token response for one AuthListener instead of the event bus. A missing access token
 * reports the invalid-account error to the listener. Otherwise the scopes are checked as in
 * TokenResultAction. A grant saves an AccountState with the flag true and stores the id token when
 * it has text. It then hands the token to every pending command and finally calls onSuccess.
 * Denial reaches only the listener. This flow neither selects an account nor touches DemoMode or
 * posts SessionChangedEvent.
 */
public final class TokenResultListenerAction implements Action1 {
    private final AuthManager2 auth;
    private final AccountKey accountKey;
    private final AuthListener tokenCallback;
    public TokenResultListenerAction(AuthManager2 auth, AccountKey accountKey, AuthListener tokenCallback) {
        this.auth = auth;
        this.accountKey = accountKey;
        this.tokenCallback = tokenCallback;
    }

    @Override
    public final void call(Object o) {
        AuthManager2 auth = this.auth;
        AccountKey key = this.accountKey;
        AuthListener listener = this.tokenCallback;
        AuthTokens tokens = (AuthTokens) o;
        if (tokens.getAccessToken() == null) {
            listener.onError(ErrorMapper2.mapError(AuthManager2.invalidAccountError()));
            return;
        }
        final List<String> scopes = AuthManager2.splitScopes(tokens.getAccessToken().getScope());
        AuthManager2.checkScopes(AuthManager2.splitScopes(auth.config.getActiveConfig().getRequiredClientScope()), scopes,
                new ScopeCallback() {
                    @Override
                    public final void onGranted() {
                        String scopeString = AuthManager2.joinScopes(scopes);
                        String accessToken = tokens.getAccessToken().getAccessToken();
                        auth.accountStore.saveAccountInfo(key, new AccountState(accessToken, true, auth.getTokenExpiryMillis(tokens), scopeString));
                        AuthCredentials idToken = tokens.getIdToken();
                        // An id token whose toString is empty is not stored, and the access token
                        // is still saved.
                        if (idToken != null && !StringUtils.isEmpty(idToken.toString())) {
                            auth.accountStore.saveCredentials(key, idToken);
                        }
                        // Pending commands get the token before the listener hears of success.
                        auth.notifySuccess(true, accessToken);
                        listener.onSuccess();
                    }

                    @Override
                    public final void onDenied() {
                        HttpErrorException error = AuthManager2.invalidAccountError();
                        listener.onError(ErrorMapper2.mapError(error));
                    }
                });
    }
}
