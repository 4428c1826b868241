/*
 * Declares the authentication entry points the app uses: getting tokens through PendingCommand
 * callbacks or as Observables, logging in and out, clearing credentials, session or error state,
 * and registering for push. In AuthManagerImpl most token requests go through one shared set of
 * pending callbacks, and cancel, onSessionExpired and onNetworkChanged each cancel that whole set.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;
import rx.Observable;

public interface AuthManager
{
    Observable<String> fetchToken(String token);

    void clearCredentials(AccountKey accountKey);

    void clearErrors();

    void cancel();

    void clearSession();

    String getUserId(AccountKey key);

    boolean hasSession();

    void registerForPush(String s);

    void logout();

    void logoutAndCancel();

    void onNetworkChanged();

    void onSessionExpired();

    void onTokenChanged();
    
    void refreshToken(AccountKey accountKey, String pin, AuthListener authListener);
    
    /**
     * In AuthManagerImpl, forceRefresh with a stored token that needs refreshing queues the
     * command behind an UpdateEvent instead of answering it or reauthenticating.
     */
    void requestToken(AccountKey accountKey, PendingCommand pendingCommand, boolean forceRefresh);

    void requestTokenCallback(PendingCommand pendingCommand);

    void requestTokenForced(PendingCommand pendingCommand);

    void resetSession();

    void resumePendingRequest();

    void reloadVehicles();

    void getTokenAndApply(String route, RouteListener listener);

    boolean isLoggedOut();

    boolean needsRefresh();

    public abstract void loginWithCredentials(String username, String password, boolean rememberMe, AuthListener authListener);

    public abstract Observable<String> getTokenAsync(AccountKey accountKey);

}
