package unnamed;

/**
 * Error codes of a {@link BleGeneralError}.
 */
public final class BleErrorCodes {
    public static final int BLE_NOT_SUPPORTED = 1;
    public static final int BLUETOOTH_DISABLED = 2;
    public static final int CONNECTION_FAILURE = 3;

    private BleErrorCodes() {
    }
}
