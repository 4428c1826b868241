package unnamed;

/**
 * Final HttpErrorHolder wrapping one HttpErrorException, with the same body as ErrorEventB.
 */
public final class ErrorEventA extends HttpErrorHolder {
    public ErrorEventA(HttpErrorException error) {
        super(error);
    }
}
