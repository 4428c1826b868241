package unnamed;

/**
 * Abstract base of ErrorEventA to ErrorEventI, fixing the value type to HttpErrorException.
 */
public abstract class HttpErrorHolder extends ResponseHolder<HttpErrorException> {
    public HttpErrorHolder(HttpErrorException error) {
        super(error);
    }
}
