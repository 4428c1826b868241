/*
 * The kinds of crypto failure a BleCryptoError can carry.
 */
package unnamed;

public enum CryptoErrorType {
  DECRYPTION_FAILED_WITH_INVALID_KEY,
  CHECKSUM_CALCULATION_FAILED,
  UNKNOWN
}
