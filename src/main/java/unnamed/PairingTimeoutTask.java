/*
 * Runnable for the pairing timeout. It clears the manager's stored runnable so that cancelTimeout
 * then does nothing, posts a StringHolder with the current vehicle id, and reports a FAILURE
 * metric tagged BLE_TIMEOUT.
 */
package unnamed;

public final class PairingTimeoutTask implements Runnable {
    final VehiclePairingManager manager;

    public PairingTimeoutTask(VehiclePairingManager mgr) {
        manager = mgr;
    }

    @Override
    public final void run() {
        manager.timeoutRunnable = null;
        manager.eventBus.post(new StringHolder(manager.currentVehicleId));
        manager.reportMetrics("FAILURE", "BLE_TIMEOUT");
    }
}
