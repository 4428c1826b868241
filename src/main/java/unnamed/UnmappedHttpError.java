package unnamed;

/**
 * Error result of an HTTP call whose status and error body matched no known error.
 */
public class UnmappedHttpError extends ResponseHolder<HttpErrorException> {
    public UnmappedHttpError(HttpErrorException exception) {
        super(exception);
    }
}
