/*
 * All work happens in sync, which reads the account and settles the vehicle selection first. It
 * then clears the diagnostics cache, reloads data and posts the garage state, in that order. The
 * reload and the posted state therefore work from the settled selection. The four kept
 * collaborators are only read, never replaced.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;

/**
 * Brings the garage in line with the account: selects the first vehicle when none is selected,
 * drops the cached diagnostics, reloads the selected vehicle's data and posts the garage state.
 */
public final class GarageSyncHandler {
    private final AccountManager accountManager;
    private final VehicleEventHandler vehicleEventHandler;
    private final VehicleDataLoader dataLoader;
    private final DiagnosticsCache dataCache;

    public GarageSyncHandler(AccountManager accountManager,
                             AccountHolder vehicleStore,
                             AccountManager vehicleRepository,
                             NotificationPresenter notificationCenter,
                             VehicleApi vehicleApi,
                             SessionStore sessionStore,
                             Executor commandQueue,
                             VehicleEventHandler vehicleEventHandler,
                             VehicleDataLoader dataLoader,
                             DiagnosticsCache dataCache,
                             AnalyticsSink analytics,
                             AccountApi accountApi,
                             ProfileApi profileApi) {
        this.accountManager = accountManager;
        this.vehicleEventHandler = vehicleEventHandler;
        this.dataLoader = dataLoader;
        this.dataCache = dataCache;
    }

    /**
     * Returns false when there is no account.
     */
    public final boolean sync() {
        Account account = accountManager.getAccount();
        if (account == null) {
            return false;
        }
        // An existing selection is kept. Only when none is set and the account lists at least one
        // vehicle is the first one chosen: vehicles [A, B] with no selection selects A's VIN. An
        // account with no vehicles leaves the selection empty and carries on.
        if (accountManager.getSelectedVehicle() == null && account.vehicles() != null && !account.vehicles().isEmpty()) {
            Vehicle first = account.vehicles().get(0);
            accountManager.setSelectedVin(first.getVin());
        }
        // The clear, reload and post steps run even when no vehicle ends up selected.
        dataCache.invalidate();
        dataLoader.load();
        vehicleEventHandler.postGarageState();
        // True only means an account was present, not that the reload succeeded.
        return true;
    }
}
