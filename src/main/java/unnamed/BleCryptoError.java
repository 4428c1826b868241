/*
 * An error carrying a CryptoErrorType. errorCode stays 0 and pairingErrorType stays null.
 */
package unnamed;

public final class BleCryptoError extends BleError {
    public BleCryptoError(String message, CryptoErrorType errorType) {
        super(message, errorType);
    }
}
