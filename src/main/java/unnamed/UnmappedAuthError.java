package unnamed;

/**
 * Error result of an HTTP call whose authentication error matched no known error while demo mode
 * is active.
 */
public class UnmappedAuthError extends ResponseHolder<HttpErrorException> {
    public UnmappedAuthError(HttpErrorException exception) {
        super(exception);
    }
}
