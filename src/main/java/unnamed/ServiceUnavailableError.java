package unnamed;

/**
 * Error result of an HTTP call the service answered with 503.
 */
public class ServiceUnavailableError extends ResponseHolder<HttpErrorException> {
    public ServiceUnavailableError(HttpErrorException exception) {
        super(exception);
    }
}
