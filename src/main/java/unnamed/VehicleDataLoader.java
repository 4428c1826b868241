package unnamed;

import com.gm.gemini.sdk.service.MyGMVehicleService;

/**
 * Reloads the data of the selected vehicle: requests its details (with its location) and reloads
 * the diagnostics cache.
 */
public final class VehicleDataLoader {
    private final AccountManager accountManager;
    private final VehicleServiceLauncher locationProvider;
    private final DiagnosticsCache dataCache;

    public VehicleDataLoader(AccountManager accountManager,
                             VehicleServiceLauncher locationProvider,
                             SystemClockFacade timeProvider,
                             DiagnosticsCache dataCache,
                             AccountManager vehicleRepository) {
        this.accountManager = accountManager;
        this.locationProvider = locationProvider;
        this.dataCache = dataCache;
    }

    /**
     * Returns false, loading nothing, when no vehicle is selected.
     */
    public final boolean load() {
        if (accountManager.getSelectedVehicle() == null) {
            return false;
        }
        locationProvider.sendCommand(MyGMVehicleService.Action.VEHICLE_DETAIL);
        dataCache.invalidate();
        dataCache.load();
        return true;
    }
}
