package unnamed;

/**
 * Posted with the power status of the vehicle module.
 */
public class PowerStatusEvent {
    public final Status status;

    public PowerStatusEvent(Status status) {
        this.status = status;
    }

    /** The power error of the module, null when there is none. */
    public static class Status {
        public final PowerErrorType errorType;

        public Status(PowerErrorType errorType) {
            this.errorType = errorType;
        }
    }
}
