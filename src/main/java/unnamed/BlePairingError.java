/*
 * An error carrying a PairingErrorType. errorCode stays 0 and cryptoErrorType stays null.
 */
package unnamed;

public final class BlePairingError extends BleError {
  public BlePairingError(String message, PairingErrorType errorType) {
    super(message, errorType);
  }
}
