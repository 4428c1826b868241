package unnamed;

/**
 * Final HttpErrorHolder carrying one HttpErrorException in its inherited value field.
 */
public final class ErrorEventH extends HttpErrorHolder {
    public ErrorEventH(HttpErrorException error) {
        super(error);
    }
}
