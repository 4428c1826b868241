package unnamed;

/**
 * Final HttpErrorHolder; the HttpErrorException it gets is kept in value.
 */
public final class ErrorEventI extends HttpErrorHolder {
    public ErrorEventI(HttpErrorException error) {
        super(error);
    }
}
