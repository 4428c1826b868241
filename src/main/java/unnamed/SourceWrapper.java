/*
 * Error event whose public field carries a BlePairingError, assigned after construction.
 */
package unnamed;

public final class SourceWrapper extends BleErrorEvent {

    public BlePairingError error;
}
