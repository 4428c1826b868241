package unnamed;

/**
 * Final HttpErrorHolder for one HttpErrorException; only its type sets it apart.
 */
public final class ErrorEventD extends HttpErrorHolder {
    public ErrorEventD(HttpErrorException error) {
        super(error);
    }
}
