/*
 * Error event that carries a BleGeneralError, assigned through its public field after
 * construction.
 */
package unnamed;

public final class GeneralErrorWrapper extends BleErrorEvent {
    public BleGeneralError error;
}
