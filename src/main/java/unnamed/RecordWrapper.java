package unnamed;

/**
 * RequestFactory sets only error; scanResult must be set separately.
 */
public final class RecordWrapper extends cos {
    public BleCryptoError error;
    public BleScanResult scanResult;
}
