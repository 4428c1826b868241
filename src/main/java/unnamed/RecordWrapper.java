/*
 * Error event with public fields for a BleCryptoError and a BleScanResult, both settable after
 * construction.
 */
package unnamed;

public final class RecordWrapper extends BleErrorEvent {
    public BleCryptoError error;
    public BleScanResult scanResult;
}
