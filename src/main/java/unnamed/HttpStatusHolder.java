package unnamed;

/**
 * Holds one HttpStatusException in the value field inherited from ResponseHolder.
 */
public final class HttpStatusHolder extends ResponseHolder<HttpStatusException> {
    public HttpStatusHolder(HttpStatusException error) {
        super(error);
    }
}
