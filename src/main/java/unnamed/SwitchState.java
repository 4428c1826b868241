package unnamed;

/**
 * The on or off position of a preference switch.
 */
public final class SwitchState {
    public final boolean checked;

    public SwitchState(boolean checked) {
        this.checked = checked;
    }
}
