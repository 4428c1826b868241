package unnamed;

/**
 * Checks on scanned BLE vehicles.
 */
public final class VehicleChecks {
    private VehicleChecks() {
    }

    /**
     * A vehicle can be paired when it accepts connections and is not paired yet.
     */
    public static boolean isPairable(BleScanResult vehicle) {
        return vehicle != null && vehicle.connectable && !vehicle.bonded;
    }
}
