package unnamed;

/**
 * Error result of an HTTP call rejected because the application is invalid.
 */
public class InvalidApplicationError extends ResponseHolder<HttpErrorException> {
    public InvalidApplicationError(HttpErrorException exception) {
        super(exception);
    }
}
