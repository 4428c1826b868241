package unnamed;

/**
 * Sends Bluetooth commands to a vehicle by its smrf id.
 */
public interface RemoteCommandOperator {
    /**
     * Tells the vehicle to forget this phone.
     */
    void sendUnpairCommand(String smrfId);
}
