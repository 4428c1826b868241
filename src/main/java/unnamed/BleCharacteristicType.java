package unnamed;

/**
 * Kinds of the GATT attributes the app serves and of the BLE messages it receives. A writable
 * characteristic is a CHARACTERISTIC and a notifying one carries a DESCRIPTOR, so WRITE and NOTIFY
 * name the same values.
 */
public final class BleCharacteristicType {
    public static final int CHARACTERISTIC = 1;
    public static final int DESCRIPTOR = 2;
    public static final int READ = 3;

    public static final int WRITE = CHARACTERISTIC;
    public static final int NOTIFY = DESCRIPTOR;
    public static final int SCAN_RESULT = CHARACTERISTIC;

    private BleCharacteristicType() {
    }
}
