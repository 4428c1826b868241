package unnamed;

/**
 * Posted when a request for the parked vehicle's location ended; timedOut tells whether it ended
 * because the vehicle did not answer in time.
 */
public final class ParkingRequestEvent {
    public final boolean timedOut;

    public ParkingRequestEvent(boolean timedOut) {
        this.timedOut = timedOut;
    }
}
