/*
 * Mutable holder for a PowerState, set by the constructor and replaceable afterwards.
 */
package unnamed;

public final class TargetHolder {
    public PowerState state;

    public TargetHolder(PowerState powerState) {
        this.state = powerState;
    }

}
