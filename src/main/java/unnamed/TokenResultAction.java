package unnamed;

import com.gm.gemini.model.AccountKey;

import java.util.List;
import rx.functions.Action1;

/**
 * Handles a token response in the event-bus flow. When an access token is present, it selects the
 * account by remote user id and checks the token's scopes against the active config's required
 * scope. On a grant it saves an AccountState with the flag false, sets DemoMode from the account's
 * demo config and posts SessionChangedEvent. It then notifies the non-privileged pending commands.
 * A denial posts the invalid-account error on the bus. A response without an access token produces
 * no event at all.
 */
public final class TokenResultAction implements Action1 {
    private final AuthManager2 auth;
    private final AccountKey accountKey;
    public TokenResultAction(AuthManager2 auth, AccountKey accountKey) {
        this.auth = auth;
        this.accountKey = accountKey;
    }

    @Override
    public final void call(Object o) {
        AuthManager2 auth = this.auth;
        AccountKey key = this.accountKey;
        AuthTokens tokens = (AuthTokens) o;
        if (tokens.getAccessToken() != null) {
            boolean hasRemoteUserId = tokens.getAccessToken().getUserInfo() != null && tokens.getAccessToken().getUserInfo().getRemoteUserId() != null;
            if (hasRemoteUserId) {
                // The account is selected before the scope check, so this happens even when the
                // scopes are later denied.
                auth.authApi.selectAccount(tokens.getAccessToken().getUserInfo().getRemoteUserId());
            }
            final List<String> scopes = AuthManager2.splitScopes(tokens.getAccessToken().getScope());
            // The required scopes come from the active config at call time, so changing the
            // endpoint preference changes which scopes are needed.
            AuthManager2.checkScopes(AuthManager2.splitScopes(auth.config.getActiveConfig().getRequiredClientScope()), scopes,
                    new ScopeCallback() {
                        @Override
                        public final void onGranted() {
                            String scopeString = AuthManager2.joinScopes(scopes);
                            String accessToken = tokens.getAccessToken().getAccessToken();
                            auth.accountStore.saveAccountInfo(key, new AccountState(accessToken, false, auth.getTokenExpiryMillis(tokens), scopeString));
                            DemoMode.getInstance().setState(auth.accountStore.getDemoConfig(key));
                            auth.eventBus.post(new SessionChangedEvent());
                            // false limits the token to the commands that PrivilegedCommandDrain
                            // selects.
                            auth.notifySuccess(false, accessToken);
                        }
                        @Override
                        public final void onDenied() {
                            HttpErrorException error = AuthManager2.invalidAccountError();
                            auth.notifyError(error);
                        }
                    });
        }
    }
}
