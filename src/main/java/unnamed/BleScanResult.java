package unnamed;

/**
 * Plain holder for one scan. Fields that default to -1 mark unset values, which the
 * BleRecordEntity constructor skips.
 */
public class BleScanResult {

    private static final String TAG = BleScanResult.class.getSimpleName();

    public String address;
    public String name;
    public String serviceUuid;
    public String characteristicUuid;
    public String deviceId;
    public int rssi;
    public byte[] payload;
    public int keyVersion = -1;
    public byte flags;
    public int txPower = -1;
    public int advertisingFlags = -1;
    public int nonceIndex = -1;
    public byte[] rawData;
    public boolean connectable;
    public boolean bonded;
    public boolean pairingRequired;
    public int mtu;
    public int sequence = -1;

    /**
     * Builds the crypto context from the raw data, nonce index, key version and payload.
     *
     * @return decoded crypto context, or null if it could not be built
     */
    public final CryptoContext decode() {
        // Any exception, not only a failed decode, becomes null, so callers cannot tell causes
        // apart and must check for null.
        CryptoContext cryptoContext;
        try {
            byte[] rawData = this.rawData;
            int nonceIndex = this.nonceIndex;
            int keyVersion = this.keyVersion;
            byte[] payload = this.payload;

            cryptoContext = CryptoContext.create(rawData, nonceIndex, keyVersion, payload);
        } catch (Exception e) {
            cryptoContext = null;
        }

        return cryptoContext;
    }
}
