package unnamed;

/**
 * Failure of a service call that came with an error body.
 */
public class ServerResponseException extends Exception {
    private final ErrorResponse response;

    public ServerResponseException(ErrorResponse response) {
        this.response = response;
    }

    public ErrorResponse getResponse() {
        return this.response;
    }
}
