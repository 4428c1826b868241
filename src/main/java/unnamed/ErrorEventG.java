package unnamed;

/**
 * Final HttpErrorHolder carrying one HttpErrorException in its inherited value field.
 */
public final class ErrorEventG extends HttpErrorHolder {
    public ErrorEventG(HttpErrorException error) {
        super(error);
    }
}
