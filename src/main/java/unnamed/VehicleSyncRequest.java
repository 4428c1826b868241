package unnamed;

/**
 * Syncs one garage vehicle with the vehicle service once a session is ready: the vehicle is
 * fetched with its chosen option; a session failure goes to the callback's onError().
 */
public final class VehicleSyncRequest implements VehicleSyncManager.SessionCallback {
    final VehicleSyncManager syncManager;
    final String vehicleId;
    final String optionCode;
    final String optionName;
    final Callback2 callback;

    public VehicleSyncRequest(VehicleSyncManager syncManager, String vehicleId, String optionCode, String optionName, Callback2 callback) {
        this.syncManager = syncManager;
        this.vehicleId = vehicleId;
        this.optionCode = optionCode;
        this.optionName = optionName;
        this.callback = callback;
    }

    @Override
    public final void onSessionError() {
        callback.onError();
    }

    @Override
    public final void onSessionReady(SessionHandler sessionHandler) {
        sessionHandler.fetchVehicles(vehicleId, optionCode, optionName, callback);
    }
}
