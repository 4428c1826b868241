/*
 * Shortcut tile for the unlock doors command that opens the keyfob/show route; it is available
 * only while its door lock condition is met.
 */
package unnamed;

public final class UnlockCommandTile extends RemoteCommand {

    private final DoorLockCondition unlockAvailability;

    public UnlockCommandTile(DoorLockCondition unlockAvailability) {
        super("unlockDoor", "keyfob/show", 3, R.string.force_touch_label_unlock);
        this.unlockAvailability = unlockAvailability;
    }

    @Override
    public boolean isAvailable() {
        return unlockAvailability.isMet();
    }

    @Override
    public int getPriority() {
        // The value returned is the unlock drawable resource id, whatever the unlock condition.
        return R.drawable.key_fob_unlock;
    }
}
