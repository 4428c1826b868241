/*
 * Converts a BleScanResult into a Realm row keyed by its address, and exposes each field through a
 * getter and setter pair. The converting constructor assigns fields directly. It skips any source
 * value that still holds its unset marker, so that field keeps its Java default. BleRequestStore
 * builds one of these per save, passes it to copyToRealmOrUpdate, and rebuilds a BleScanResult
 * from the returned object through the realmGet$ getters. The primary key is the address, so
 * saving a second scan for the same address replaces the stored row instead of adding one.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.BleRecordEntityRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * Stored form of a BleScanResult. Its fields are read and written through the realmGet$/realmSet$
 * accessors of the proxy interface, which is how toRecord reads them.
 */
public class BleRecordEntity extends RealmObject implements BleRecordEntityRealmProxyInterface {
    /**
     * The scan address lands here. copyToRealmOrUpdate matches existing rows on this key, and
     * deleteRecords looks it up by the literal field name smrfId, so renaming the field breaks
     * that string query.
     */
    @PrimaryKey
    private String smrfId;
    private String name;
    private String serviceUuid;
    private String characteristicUuid;
    private int rssi;
    /**
     * The constructor assigns the scan's array reference without copying it.
     */
    private byte[] payload;
    private int keyVersion;
    private byte flags;
    private int txPower;
    private int advertisingFlags;
    private int nonceIndex;
    private byte[] rawData;
    private boolean connectable;
    private boolean bonded;
    private String deviceId;
    private boolean pairingRequired;
    private int mtu;
    private int sequence;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows back.
     */
    public BleRecordEntity() {
    }

    /**
     * Fields whose source value is null or the marker -1 are skipped and keep their default, so -1
     * does not survive a round trip. For example, a scan with keyVersion -1 is stored with
     * keyVersion 0, and toRecord then returns 0, not -1. A flags value of 0 leaves the field at
     * its default, which is also 0.
     */
    public BleRecordEntity(BleScanResult bleScanResult) {
        if (bleScanResult.address != null) {
            this.smrfId = bleScanResult.address;
        }
        if (bleScanResult.name != null) {
            this.name = bleScanResult.name;
        }
        if (bleScanResult.serviceUuid != null) {
            this.serviceUuid = bleScanResult.serviceUuid;
        }
        if (bleScanResult.characteristicUuid != null) {
            this.characteristicUuid = bleScanResult.characteristicUuid;
        }
        // rssi defaults to 0 in BleScanResult, so only a scan that explicitly carries -1 is
        // skipped here, and that value is read back as 0.
        if (bleScanResult.rssi != -1) {
            this.rssi = bleScanResult.rssi;
        }
        if (bleScanResult.payload != null) {
            this.payload = bleScanResult.payload;
        }
        if (bleScanResult.keyVersion != -1) {
            this.keyVersion = bleScanResult.keyVersion;
        }
        if (bleScanResult.flags != 0) {
            this.flags = bleScanResult.flags;
        }
        if (bleScanResult.txPower != -1) {
            this.txPower = bleScanResult.txPower;
        }
        if (bleScanResult.advertisingFlags != -1) {
            this.advertisingFlags = bleScanResult.advertisingFlags;
        }
        if (bleScanResult.nonceIndex != -1) {
            this.nonceIndex = bleScanResult.nonceIndex;
        }
        if (bleScanResult.rawData != null) {
            this.rawData = bleScanResult.rawData;
        }
        if (bleScanResult.deviceId != null) {
            this.deviceId = bleScanResult.deviceId;
        }
        if (bleScanResult.sequence != -1) {
            this.sequence = bleScanResult.sequence;
        }
        // The three booleans and mtu have no unset marker and are always copied, false and 0
        // included.
        this.connectable = bleScanResult.connectable;
        this.bonded = bleScanResult.bonded;
        this.pairingRequired = bleScanResult.pairingRequired;
        this.mtu = bleScanResult.mtu;
    }

    /**
     * The accessors below read or write their one field with no checks or conversion. toRecord in
     * BleRequestStore reads every field through these getters.
     */
    @Override
    public String realmGet$smrfId() {
        return this.smrfId;
    }

    @Override
    public void realmSet$flags(byte flags) {
        this.flags = flags;
    }

    @Override
    public void realmSet$rssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public void realmSet$smrfId(String smrfId) {
        this.smrfId = smrfId;
    }

    @Override
    public void realmSet$connectable(boolean connectable) {
        this.connectable = connectable;
    }

    @Override
    public void realmSet$payload(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$keyVersion(int keyVersion) {
        this.keyVersion = keyVersion;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$bonded(boolean bonded) {
        this.bonded = bonded;
    }

    @Override
    public void realmSet$rawData(byte[] rawData) {
        this.rawData = rawData;
    }

    @Override
    public String realmGet$serviceUuid() {
        return this.serviceUuid;
    }

    @Override
    public void realmSet$txPower(int txPower) {
        this.txPower = txPower;
    }

    @Override
    public void realmSet$serviceUuid(String serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    @Override
    public void realmSet$pairingRequired(boolean pairingRequired) {
        this.pairingRequired = pairingRequired;
    }

    @Override
    public String realmGet$characteristicUuid() {
        return this.characteristicUuid;
    }

    @Override
    public void realmSet$advertisingFlags(int advertisingFlags) {
        this.advertisingFlags = advertisingFlags;
    }

    @Override
    public void realmSet$characteristicUuid(String characteristicUuid) {
        this.characteristicUuid = characteristicUuid;
    }

    @Override
    public String realmGet$deviceId() {
        return this.deviceId;
    }

    @Override
    public void realmSet$nonceIndex(int nonceIndex) {
        this.nonceIndex = nonceIndex;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int realmGet$rssi() {
        return this.rssi;
    }

    @Override
    public void realmSet$mtu(int mtu) {
        this.mtu = mtu;
    }

    @Override
    public void realmSet$sequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public byte[] realmGet$payload() {
        return this.payload;
    }

    @Override
    public int realmGet$keyVersion() {
        return this.keyVersion;
    }

    @Override
    public byte realmGet$flags() {
        return this.flags;
    }

    @Override
    public int realmGet$txPower() {
        return this.txPower;
    }

    @Override
    public int realmGet$advertisingFlags() {
        return this.advertisingFlags;
    }

    @Override
    public int realmGet$nonceIndex() {
        return this.nonceIndex;
    }

    @Override
    public byte[] realmGet$rawData() {
        return this.rawData;
    }

    @Override
    public boolean realmGet$connectable() {
        return this.connectable;
    }

    @Override
    public boolean realmGet$bonded() {
        return this.bonded;
    }

    @Override
    public boolean realmGet$pairingRequired() {
        return this.pairingRequired;
    }

    @Override
    public int realmGet$mtu() {
        return this.mtu;
    }

    @Override
    public int realmGet$sequence() {
        return this.sequence;
    }
}
