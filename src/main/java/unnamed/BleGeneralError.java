/*
 * An error that carries a numeric errorCode, such as a BleErrorCodes value. The pairing and crypto
 * types stay null.
 */
package unnamed;

public final class BleGeneralError extends BleError {

  public BleGeneralError(String message, int errorCode) {
    super(message, errorCode);
  }
}
