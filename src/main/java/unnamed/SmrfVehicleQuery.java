package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers BLE questions about a vehicle by its smrf id from the record kept for a paired vehicle,
 * else from the registry of scanned vehicles, where a record's address is the vehicle's smrf id.
 * An unknown id gives false.
 */
public class SmrfVehicleQuery {
    private final BleConfigStore registry;

    public SmrfVehicleQuery() {
        this.registry = BleModule.provideConfigStore();
    }

    public boolean isRegistered(String smrfId) {
        return find(smrfId) != null;
    }

    /**
     * True when the record holds key material for the vehicle.
     */
    public boolean hasPairingKey(String smrfId) {
        BleScanResult record = find(smrfId);
        return record != null && record.payload != null;
    }

    /**
     * True when the vehicle accepts connections from this phone as its primary key.
     */
    public boolean isPrimary(String smrfId) {
        BleScanResult record = find(smrfId);
        return record != null && record.connectable;
    }

    /**
     * True while the phone is bonded to the vehicle, so commands can be sent.
     */
    public boolean isQueued(String smrfId) {
        BleScanResult record = find(smrfId);
        return record != null && record.bonded;
    }

    /**
     * A new list on each call, empty when no vehicle is paired.
     */
    public List<BleScanResult> getPairedVehicles() {
        List<BleScanResult> paired = new ArrayList<>();
        for (BleScanResult record : registry.devices.values()) {
            if (BleConfigStore.isPaired(record)) {
                paired.add(record);
            }
        }
        return paired;
    }

    private BleScanResult find(String smrfId) {
        if (smrfId == null || smrfId.isEmpty()) {
            return null;
        }
        BleScanResult paired = DaggerBleServiceInjector.sdkModule == null ? null
                : new BleRequestStore(DaggerBleServiceInjector.sdkModule.context).loadRecord("smrfId", smrfId);
        if (paired != null) {
            return paired;
        }
        for (BleScanResult record : registry.devices.values()) {
            if (smrfId.equalsIgnoreCase(record.address)) {
                return record;
            }
        }
        return null;
    }
}
