package unnamed;

/**
 * Stages of pairing with a vehicle over Bluetooth LE.
 */
public enum KeyedSourceTarget {
    NotPairing,
    PairingSearch,
    PairingBegin,
    PairingShowPin,
    PairingShowQRScanner,
    PairingPassphraseCancelled,
    PairingComplete,
    PairingFailed
}
