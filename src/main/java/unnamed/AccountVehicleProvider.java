package unnamed;

import com.gm.gemini.model.Vehicle;

public final class AccountVehicleProvider implements ghs<fsm<Vehicle>> {

    final AccountRepository accountManager;

    public AccountVehicleProvider(AccountRepository accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public final fsm<Vehicle> get() {
        return fsm.c(accountManager.getCurrentVehicle());
    }
}
