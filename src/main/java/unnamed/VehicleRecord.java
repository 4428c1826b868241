/*
 * Mutable record of a BLE vehicle: its address, name, smrfId, characteristic list and listener,
 * plus retry fields that start at 0 with both limits set to 2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VehicleRecord {
    public List<BleCharacteristicInfo> commands = new ArrayList<>();
    public BleMessageListener state;
    public String bleAddress;
    public String name;
    public String smrfId;

    public int maxRetries = 2;
    public int retryLimit = 2;
    public int retryCount = 0;
}
