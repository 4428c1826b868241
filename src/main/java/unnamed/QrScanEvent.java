package unnamed;

/**
 * Posted when BLE pairing is ready for the QR code to be scanned.
 */
public class QrScanEvent {
}
