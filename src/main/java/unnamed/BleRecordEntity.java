package unnamed;

import io.realm.RealmObject;
import io.realm.BleRecordEntityRealmProxyInterface;

/**
 * Stored form of a BleScanResult. Accessors have one-letter names; for example f() returns rssi
 * and e() returns deviceId, which is how toRecord reads them.
 */
public class BleRecordEntity extends RealmObject implements BleRecordEntityRealmProxyInterface {
    private String address;
    private String name;
    private String serviceUuid;
    private String characteristicUuid;
    private int rssi;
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

    public BleRecordEntity() {
    }

    /**
     * Copies only set values: null references, -1 ints and a zero flags byte are skipped, and
     * those fields keep the Java defaults. Example: keyVersion -1 is stored as 0.
     */
    public BleRecordEntity(BleScanResult bleScanResult) {
        if (bleScanResult.address != null) {
            this.address = bleScanResult.address;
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
        // BleScanResult defaults rssi to 0, not -1, so an rssi that was never set is stored as 0
        // either way.
        if (bleScanResult.rssi != -1) {
            this.rssi = bleScanResult.rssi;
        }
        // The array reference is assigned, not cloned.
        if (bleScanResult.payload != null) {
            this.payload = bleScanResult.payload;
        }
        if (bleScanResult.keyVersion != -1) {
            this.keyVersion = bleScanResult.keyVersion;
        }
        // Skipping 0 leaves the field at its 0 default, so the stored byte is the same either way.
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
        // Booleans and mtu have no unset marker and are copied as given.
        this.connectable = bleScanResult.connectable;
        this.bonded = bleScanResult.bonded;
        this.pairingRequired = bleScanResult.pairingRequired;
        this.mtu = bleScanResult.mtu;
    }

    @Override
    public String a() {
        return this.address;
    }

    @Override
    public void a(byte flags) {
        this.flags = flags;
    }

    @Override
    public void a(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public void a(String address) {
        this.address = address;
    }

    @Override
    public void a(boolean connectable) {
        this.connectable = connectable;
    }

    @Override
    public void a(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public String b() {
        return this.name;
    }

    @Override
    public void b(int keyVersion) {
        this.keyVersion = keyVersion;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public void b(boolean bonded) {
        this.bonded = bonded;
    }

    @Override
    public void b(byte[] rawData) {
        this.rawData = rawData;
    }

    @Override
    public String c() {
        return this.serviceUuid;
    }

    @Override
    public void c(int txPower) {
        this.txPower = txPower;
    }

    @Override
    public void c(String serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    @Override
    public void c(boolean pairingRequired) {
        this.pairingRequired = pairingRequired;
    }

    @Override
    public String d() {
        return this.characteristicUuid;
    }

    @Override
    public void d(int advertisingFlags) {
        this.advertisingFlags = advertisingFlags;
    }

    @Override
    public void d(String characteristicUuid) {
        this.characteristicUuid = characteristicUuid;
    }

    @Override
    public String e() {
        return this.deviceId;
    }

    @Override
    public void e(int nonceIndex) {
        this.nonceIndex = nonceIndex;
    }

    @Override
    public void e(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int f() {
        return this.rssi;
    }

    @Override
    public void f(int mtu) {
        this.mtu = mtu;
    }

    /**
     * g(int) sets sequence while g() returns payload; the two overloads touch different fields.
     */
    @Override
    public void g(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public byte[] g() {
        return this.payload;
    }

    @Override
    public int h() {
        return this.keyVersion;
    }

    @Override
    public byte i() {
        return this.flags;
    }

    @Override
    public int j() {
        return this.txPower;
    }

    @Override
    public int k() {
        return this.advertisingFlags;
    }

    @Override
    public int l() {
        return this.nonceIndex;
    }

    @Override
    public byte[] m() {
        return this.rawData;
    }

    @Override
    public boolean n() {
        return this.connectable;
    }

    @Override
    public boolean o() {
        return this.bonded;
    }

    @Override
    public boolean p() {
        return this.pairingRequired;
    }

    @Override
    public int q() {
        return this.mtu;
    }

    @Override
    public int r() {
        return this.sequence;
    }
}
