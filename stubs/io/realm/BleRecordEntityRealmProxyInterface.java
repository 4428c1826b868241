// Stand-in for Realm: the part of its API this app uses, kept in memory.
package io.realm;

/**
 * Accessors of the stored fields of unnamed.BleRecordEntity, in field order.
 */
public interface BleRecordEntityRealmProxyInterface {

    String realmGet$smrfId();

    void realmSet$smrfId(String smrfId);

    String realmGet$name();

    void realmSet$name(String name);

    String realmGet$serviceUuid();

    void realmSet$serviceUuid(String serviceUuid);

    String realmGet$characteristicUuid();

    void realmSet$characteristicUuid(String characteristicUuid);

    int realmGet$rssi();

    void realmSet$rssi(int rssi);

    byte[] realmGet$payload();

    void realmSet$payload(byte[] payload);

    int realmGet$keyVersion();

    void realmSet$keyVersion(int keyVersion);

    byte realmGet$flags();

    void realmSet$flags(byte flags);

    int realmGet$txPower();

    void realmSet$txPower(int txPower);

    int realmGet$advertisingFlags();

    void realmSet$advertisingFlags(int advertisingFlags);

    int realmGet$nonceIndex();

    void realmSet$nonceIndex(int nonceIndex);

    byte[] realmGet$rawData();

    void realmSet$rawData(byte[] rawData);

    boolean realmGet$connectable();

    void realmSet$connectable(boolean connectable);

    boolean realmGet$bonded();

    void realmSet$bonded(boolean bonded);

    String realmGet$deviceId();

    void realmSet$deviceId(String deviceId);

    boolean realmGet$pairingRequired();

    void realmSet$pairingRequired(boolean pairingRequired);

    int realmGet$mtu();

    void realmSet$mtu(int mtu);

    int realmGet$sequence();

    void realmSet$sequence(int sequence);
}
