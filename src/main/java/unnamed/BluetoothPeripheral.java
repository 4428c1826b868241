package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The GATT peripheral the app acts as, with the service it serves and that service's
 * characteristics.
 */
public class BluetoothPeripheral {
    public final GattService service = new GattService();

    /** Removes the characteristics registered on the service. */
    public void resetCharacteristics() {
        service.characteristics.clear();
    }

    public static class GattService {
        public String uuid;
        public final List<BleCharacteristicInfo> characteristics = new ArrayList<>();

        /** Whether this is the service with the given UUID. */
        public boolean hasDevice(String serviceUuid) {
            return uuid != null && uuid.equalsIgnoreCase(serviceUuid);
        }
    }
}
