/*
 * Callbacks reporting pairing errors with a code and type, status updates, messages and raw data.
 */
package unnamed;

public interface PairingListener {
    void onPairingError(int code, PairingErrorType errorType);

    void onPairingStatus(int status, String message);

    void onPairingMessage(String message);

    void onPairingData(byte[] data);
}
