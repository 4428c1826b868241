/*
 * Holds plain failure events with no logic. Each class keeps final references that are set once in
 * its constructor, and subscribers tell the failures apart by class.
 */
package unnamed;

/**
 * Events posted when a vehicle command, or the status, refresh or update request of one, failed.
 */
public final class CommandResponseEvents {

    /**
     * Never created; only its nested classes are instantiated.
     */
    private CommandResponseEvents() {
    }

    /**
     * requestType records which command failed, alongside the error response.
     */
    public static class CommandFailure {
        public final ErrorResponse2 response;
        public final String requestType;

        public CommandFailure(ErrorResponse2 response, String requestType) {
            this.response = response;
            this.requestType = requestType;
        }
    }

    public static class StatusFailure {
        public final ErrorResponse2 response;

        public StatusFailure(ErrorResponse2 response) {
            this.response = response;
        }
    }

    public static class RefreshFailure {
        public final ErrorResponse2 response;

        public RefreshFailure(ErrorResponse2 response) {
            this.response = response;
        }
    }

    public static class UpdateFailure {
        public final ErrorResponse2 response;

        public UpdateFailure(ErrorResponse2 response) {
            this.response = response;
        }
    }

    /**
     * The only failure here that holds two responses: the main one and a fallback.
     */
    public static class CombinedFailure {
        public final ErrorResponse2 response;
        public final ErrorResponse2 fallbackResponse;

        public CombinedFailure(ErrorResponse2 response, ErrorResponse2 fallbackResponse) {
            this.response = response;
            this.fallbackResponse = fallbackResponse;
        }
    }

    /**
     * Holds a single error response, stored as given with no null check.
     */
    public static class DirectFailure {
        public final ErrorResponse2 response;

        public DirectFailure(ErrorResponse2 response) {
            this.response = response;
        }
    }
}
