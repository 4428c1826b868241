package unnamed;

import com.activeandroid.Model;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;

/**
 * The signed-in user and selected vehicle as the account store holds them; the user id is the
 * stored account's row id.
 */
public final class AccountManagerSession implements AccountSession {
    private final AccountManager accounts;

    public AccountManagerSession(AccountManager accounts) {
        this.accounts = accounts;
    }

    @Override
    public Long getUserId() {
        Account account = accounts.getAccount();
        return account instanceof Model ? ((Model) account).getId() : null;
    }

    @Override
    public Vehicle getSelectedVehicle() {
        return accounts.getSelectedVehicle();
    }
}
