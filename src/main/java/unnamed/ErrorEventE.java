package unnamed;

/**
 * Wraps one HttpErrorException in its own final HttpErrorHolder type.
 */
public final class ErrorEventE extends HttpErrorHolder {
    public ErrorEventE(HttpErrorException error) {
        super(error);
    }
}
