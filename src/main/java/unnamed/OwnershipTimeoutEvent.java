package unnamed;

/**
 * Posted when the wait for the vehicle ownership answer ended; timedOut tells whether it ran out.
 */
public class OwnershipTimeoutEvent {
    public final boolean timedOut;

    public OwnershipTimeoutEvent(boolean timedOut) {
        this.timedOut = timedOut;
    }
}
