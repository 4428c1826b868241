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
        AccountState state = manager.getAccountRecord(accountKey);
        // The stored entry is replaced with a new object rather than changed in place; accessToken,
        // expireTime and scopeGrants carry over, and only the flag changes.
        manager.accountStore.saveAccountInfo(accountKey, new AccountState(state.accessToken, true, state.expireTime, state.scopeGrants));
        // Runs after the put, so anything reading the map sees the updated state.
        manager.notifySuccess(true, state.accessToken);
        callback.onSuccess();
    }

    public AccountStateUpdate(AuthManager2 authManager, AccountKey accountKey1, AuthListener authListener) {
        super();
        manager = authManager;
        accountKey = accountKey1;
        callback = authListener;
    }
}
