package unnamed;

/**
 * Events posted when a request to the service failed; the response, or else the fallback
 * response, says how.
 */
public final class ConnectionEvents {

    private ConnectionEvents() {
    }

    public static class Failure {
        public final ErrorResponse2 response;
        public final ErrorResponse2 fallbackResponse;

        public Failure(ErrorResponse2 response, ErrorResponse2 fallbackResponse) {
            this.response = response;
            this.fallbackResponse = fallbackResponse;
        }
    }

    /** A failure the user is not told about when suppressed is set. */
    public static class SuppressibleFailure {
        public final ErrorResponse2 response;
        public final ErrorResponse2 fallbackResponse;
        public final boolean suppressed;

        public SuppressibleFailure(ErrorResponse2 response, ErrorResponse2 fallbackResponse, boolean suppressed) {
            this.response = response;
            this.fallbackResponse = fallbackResponse;
            this.suppressed = suppressed;
        }
    }
}
