package unnamed;

/**
 * Wraps one HttpErrorException in its own final HttpErrorHolder type.
 */
public final class ErrorEventF extends HttpErrorHolder {
    public ErrorEventF(HttpErrorException error) {
        super(error);
    }
}
