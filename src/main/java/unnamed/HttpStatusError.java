package unnamed;

/**
 * Error result of an HTTP call that failed with a status and no error body to map.
 */
public class HttpStatusError extends ResponseHolder<HttpStatusException> {
    public HttpStatusError(HttpStatusException exception) {
        super(exception);
    }
}
