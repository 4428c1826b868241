package unnamed;

/**
 * Final HttpErrorHolder wrapping one HttpErrorException, with the same body as ErrorEventA.
 */
public final class ErrorEventB extends HttpErrorHolder {
    public ErrorEventB(HttpErrorException error) {
        super(error);
    }
}
