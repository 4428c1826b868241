/*
 * Holds the collaborators that the token result actions share: the account store, the config
 * factory, the event bus, the clock and the pending command store. Static helpers split, compare
 * and join space-separated scope strings. They also build the invalid-account error used when
 * scopes fall short. After a token is saved, notifySuccess hands the access token to the chosen
 * pending commands and then runs NonEmptyNotifier over the whole command collection. That second
 * step holds the collection's lock through withCallbacks.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import rx.Observer;
import rx.functions.Action1;
import de.greenrobot.event.EventBus;

public final class AuthManager2 {
    final AccountStore authApi;
    public AccountKey accountKey;
    private final SmartDriverConfig clock;
    final AccountRepository accountStore;
    public final ApiClientFactory config;
    final EventBus eventBus;
    private final PendingCommands sessionStore;
    public AuthManager2(AccountStore authApi, SmartDriverConfig clock, AccountRepository accountStore, ApiClientFactory config, EventBus eventBus, PendingCommands sessionStore) {
        this.authApi = authApi;
        this.clock = clock;
        this.accountStore = accountStore;
        this.config = config;
        this.eventBus = eventBus;
        this.sessionStore = sessionStore;
    }
    /**
     * Splits on single spaces, so "a b" gives [a, b] and "a  b" gives [a, "", b]. When
     * StringUtils.isEmpty reports the string empty, the list is empty.
     */
    public static List<String> splitScopes(String scopeString) {
        ArrayList returnVal = new ArrayList();
        if (!StringUtils.isEmpty(scopeString)) {
            Collections.addAll(returnVal, scopeString.split(" "));
        }
        return returnVal;
    }
    /**
     * Grants when every required scope appears in the returned list; order and duplicates do not
     * matter. An empty required list always grants.
     */
    public static void checkScopes(List<String> requiredScopes, List<String> returnedScopes, ScopeCallback callback) {
        if (returnedScopes.containsAll(requiredScopes)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
    /**
     * A 403 whose error name and detail both carry OAuthError.invalid_account. It is used when a
     * token lacks the required scopes or, in the listener flow, has no access token.
     */
    public static HttpErrorException invalidAccountError() {
        String errorName = OAuthError.invalid_account.name();
        AuthErrorDetail detail = new AuthErrorDetail();
        detail.error = errorName;
        return new HttpErrorException(403, errorName, detail);
    }
    /**
     * Inverse of splitScopes: each scope is followed by a space and the final trim drops the last
     * one, so [a, b] gives "a b" and an empty list gives "".
     */
    public static String joinScopes(List<String> scopes) {
        StringBuilder builder = new StringBuilder();
        for (String scope : scopes) {
            builder.append(scope).append(" ");
        }
        return builder.toString().trim();
    }
    /**
     * onCompleted does nothing; only values and errors reach the two actions.
     */
    public final <T> Observer<T> createObserver(final Action1<T> onNext, final Action1<Throwable> onError) {
        return new Observer<T>() {
            @Override
            public final void onCompleted() { }
            @Override
            public final void onError(Throwable e) {
                onError.call(e);
            }
            @Override
            public final void onNext(T t) {
                onNext.call(t);
            }
        };
    }
    /**
     * The factor of 1000 treats expires as seconds from now. For example, now 1,000 ms and expires
     * 3600 give 3,601,000 ms.
     */
    public final long getTokenExpiryMillis(AuthTokens tokens) {
        return this.now() + tokens.getAccessToken().getExpires() * 1000;
    }
    final void notifyError(ApiException exception) {
        eventBus.post(ErrorMapper2.mapError(exception));
    }
    /**
     * With privileged access, every pending command gets the token. Otherwise only the commands
     * that PrivilegedCommandDrain selects get it. In both cases NonEmptyNotifier then runs under
     * the command lock.
     */
    final void notifySuccess(boolean privilegedAccess, String token) {
        Collection<PendingCommand> pending =
                privilegedAccess ? this.getPendingCallbacks()
                        : this.sessionStore.query(PrivilegedCommandDrain.INSTANCE);
        for (PendingCommand command : pending) {
            command.onSuccess(token);
        }
        this.withCallbacks(new NonEmptyNotifier(this));
    }
    public final Collection<PendingCommand> getPendingCallbacks() {
        return this.sessionStore.query(CollectionDrain.INSTANCE);
    }
    public final AccountState getAccountRecord(AccountKey key) {
        return this.accountStore.getAccountInfo(key);
    }
    public final long now() {
        return clock.currentTimeMillis();
    }
    /**
     * The callback runs while holding the monitor of commands.commands. Code that reads or changes
     * that collection should go through here so that all access uses the same lock.
     */
    public final void withCallbacks(Action1<Collection<PendingCommand>> callback) {
        PendingCommands commands = this.sessionStore;
        synchronized (commands.commands) {
            callback.call(commands.commands);
        }
    }
}
