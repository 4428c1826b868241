package unnamed;

/**
 * Error result of an HTTP call rejected because the client or its signature is invalid.
 */
public class InvalidClientError extends ResponseHolder<HttpErrorException> {
    public InvalidClientError(HttpErrorException exception) {
        super(exception);
    }
}
