/*
 * Receives peripheral events and signal-strength changes, each change tagged with a CoordinateAxis
 * value.
 */
package unnamed;

public interface PeripheralListener {
    void onPeripheralEvent(ResultHolder event);
    void onRssiChanged(CoordinateAxis axis, double rssi);
}
