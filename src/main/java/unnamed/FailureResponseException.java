package unnamed;

/**
 * Thrown by a service call whose request failed; carries the failure body.
 */
public class FailureResponseException extends Exception {
    private final ErrorResponse response;

    public FailureResponseException(ErrorResponse response) {
        this.response = response;
    }

    public ErrorResponse getResponse() {
        return this.response;
    }
}
