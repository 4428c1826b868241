/*
 * Shortcut tile for the lock doors command that opens the keyfob/show route; it is available only
 * while its door lock condition is met.
 */
package unnamed;

public final class LockCommandTile extends RemoteCommand {

    private final DoorLockCondition lockAvailability;

    public LockCommandTile(DoorLockCondition lockAvailability) {
        super("lockDoor", "keyfob/show", 4, R.string.force_touch_label_lock);
        this.lockAvailability = lockAvailability;
    }

    @Override
    public boolean isAvailable() {
        return lockAvailability.isMet();
    }

    @Override
    public int getPriority() {
        // The value returned is the lock drawable resource id, whatever the lock condition.
        return R.drawable.key_fob_lock;
    }
}
