/*
 * A plain error holder. Each constructor sets the message and exactly one of errorCode,
 * pairingErrorType or cryptoErrorType, leaving the others at 0 or null.
 */
package unnamed;

public class BleError {
  public String message;
  public int errorCode;
  public PairingErrorType pairingErrorType;
  public CryptoErrorType cryptoErrorType;

  public BleError(String message, CryptoErrorType errorType) {
    this.message = message;
    this.cryptoErrorType = errorType;
  }

  public BleError(String message, PairingErrorType errorType) {
    this.message = message;
    this.pairingErrorType = errorType;
  }

  public BleError(String message, int errorCode) {
    this.message = message;
    this.errorCode = errorCode;
  }
}
