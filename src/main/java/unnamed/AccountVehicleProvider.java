/*
 * Supplies the account manager's current vehicle as a Guava Optional, so callers test for presence
 * instead of checking for null.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class AccountVehicleProvider implements Provider<Optional<Vehicle>> {

    final AccountManager accountManager;

    public AccountVehicleProvider(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public final Optional<Vehicle> get() {
        // A null current vehicle becomes an absent Optional, and each call asks the account
        // manager again rather than caching the result.
        return Optional.fromNullable(accountManager.getCurrentVehicle());
    }
}
