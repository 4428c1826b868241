package unnamed;

import java.util.List;

/**
 * Events the account tasks post on the bus. Every subclass of Event reports a request that did
 * not succeed, with the error or the failure response when there is one.
 */
public final class EnrollmentResponse {

    private EnrollmentResponse() {
    }

    public static class Event {
        public final ErrorResponse2 errorResponse;
        public final ErrorResponse failureResponse;

        protected Event() {
            this.errorResponse = null;
            this.failureResponse = null;
        }

        protected Event(ErrorResponse2 errorResponse) {
            this.errorResponse = errorResponse;
            this.failureResponse = null;
        }

        protected Event(ErrorResponse failureResponse) {
            this.errorResponse = null;
            this.failureResponse = failureResponse;
        }
    }

    public static class Failed extends Event {
        public Failed(ErrorResponse2 errorResponse) {
            super(errorResponse);
        }

        public Failed(ErrorResponse failureResponse) {
            super(failureResponse);
        }
    }

    /**
     * Posted when a task gives up, e.g. when no auth token could be had; it carries no response.
     */
    public static class EnrollAborted extends Event {
        public EnrollAborted() {
            super();
        }
    }

    public static class UpdateError extends Event {
        public UpdateError(ErrorResponse2 errorResponse) {
            super(errorResponse);
        }
    }

    public static class RequestFailure extends Event {
        public final String httpMethod;
        public final boolean retry;

        public RequestFailure(ErrorResponse2 errorResponse, String httpMethod, boolean retry) {
            super(errorResponse);
            this.httpMethod = httpMethod;
            this.retry = retry;
        }

        public RequestFailure(ErrorResponse failureResponse, String httpMethod, boolean retry) {
            super(failureResponse);
            this.httpMethod = httpMethod;
            this.retry = retry;
        }
    }

    /**
     * The failed-request event as the fetch tasks post it; handlers of RequestFailure receive it.
     */
    public static class RequestFailed extends RequestFailure {
        public RequestFailed(ErrorResponse2 errorResponse, String httpMethod, boolean retry) {
            super(errorResponse, httpMethod, retry);
        }

        public RequestFailed(ErrorResponse failureResponse, String httpMethod, boolean retry) {
            super(failureResponse, httpMethod, retry);
        }
    }

    public static class EnrollSuccess {
        public final AccountResponse accountResponse;

        public EnrollSuccess(AccountResponse accountResponse) {
            this.accountResponse = accountResponse;
        }
    }

    public static class EnrollFailure {
    }

    public static class EnrollError {
    }

    public static class Completed {
    }

    public static class SubscribersLoaded {
    }

    public static class PreferencesLoaded {
        public final NotificationSettings notificationPreferences;

        public PreferencesLoaded(NotificationSettings notificationPreferences) {
            this.notificationPreferences = notificationPreferences;
        }
    }

    public static class SunsetApplied {
    }

    public static class SunsetFailed {
    }
}
