package unnamed;

/**
 * Error result of an HTTP call rejected with 401 because the token is invalid.
 */
public class InvalidTokenError extends ResponseHolder<HttpErrorException> {
    public InvalidTokenError(HttpErrorException exception) {
        super(exception);
    }
}
