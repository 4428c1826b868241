package unnamed;

/**
 * Thrown by a service call that answered with an error; carries the error body.
 */
public class ErrorResponseException extends Exception {
    private final ErrorResponse2 response;

    public ErrorResponseException(ErrorResponse2 response) {
        this.response = response;
    }

    public ErrorResponse2 getResponse() {
        return this.response;
    }
}
