package unnamed;

/**
 * Error result of an HTTP call the service refused as a failed request.
 */
public class RequestFailedError extends ResponseHolder<HttpErrorException> {
    public RequestFailedError(HttpErrorException exception) {
        super(exception);
    }
}
