package unnamed;

/**
 * Posted when the user cancelled the passphrase screen of BLE pairing.
 */
public class PassphraseCancelEvent {
}
