package unnamed;

import com.gm.gemini.model.AccountKey;
import rx.functions.Action1;

public final class AccountStateUpdate implements Action1 {

    private final AuthManager2 manager;
    private final AccountKey accountKey;
    private final AuthListener callback;

    @Override
    public final void call(Object obj) {
        // Store a copy of the current state with the flag set, then notify the manager and the listener
        AccountState state = manager.getAccountState(accountKey);
        // The stored entry is replaced with a new object rather than changed in place; id,
        // settings and extras carry over, and only the flag changes.
        manager.accountStates.put(accountKey, new AccountState(state.id, true, state.settings, state.extras));
        // Runs after the put, so anything reading the map sees the updated state.
        manager.onStateUpdated(true, state.id);
        callback.onSuccess();
    }

    public AccountStateUpdate(AuthManager2 authManager, AccountKey accountKey1, AuthListener authListener) {
        super();
        manager = authManager;
        accountKey = accountKey1;
        callback = authListener;
    }
}
