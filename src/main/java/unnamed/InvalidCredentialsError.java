package unnamed;

/**
 * Error result of an HTTP call rejected with 401 because the user's credentials are wrong.
 */
public class InvalidCredentialsError extends ResponseHolder<HttpErrorException> {
    public InvalidCredentialsError(HttpErrorException exception) {
        super(exception);
    }
}
