package unnamed;

/**
 * Final HttpErrorHolder for one HttpErrorException; only its type sets it apart.
 */
public final class ErrorEventC extends HttpErrorHolder {
    public ErrorEventC(HttpErrorException error) {
        super(error);
    }
}
