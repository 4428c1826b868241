package unnamed;

public final class RecordHolder {

    /**
     * Public and mutable; the scan result is held by reference, not copied.
     */
    public BleScanResult scanResult;

    /**
     * Constructor to hold a BleScanResult.
     *
     * @param bleScanResult the scan.
     */
    public RecordHolder(BleScanResult bleScanResult) {
        super();
        this.scanResult = bleScanResult;
    }

}
