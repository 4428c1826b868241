package unnamed;

/**
 * Error events posted on the bus.
 */
public final class ErrorEvents {

    private ErrorEvents() {
    }

    /**
     * Posted sticky when a vehicle command failed because the vehicle is not enrolled.
     */
    public static class EnrollError {
    }
}
