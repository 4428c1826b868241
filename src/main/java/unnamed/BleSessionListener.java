/*
 * Callbacks for a BLE session's lifecycle: connection, readiness, received and sent data with
 * protocol type and status, errors, disconnection and timeout.
 */
package unnamed;

public interface BleSessionListener {
    void onConnected();

    void onReady();

    void onDataReceived(BleRemoteDevice remoteDevice);

    void onDataReceivedWithStatus(BleRemoteDevice remoteDevice, BleProtocol.BleProtocolType callback);

    void onDataSent(BleRemoteDevice remoteDevice, int status, BleProtocol.BleProtocolType callback);

    void onSessionError(String message);

    void onDisconnected();

    void onTimeout();
}
