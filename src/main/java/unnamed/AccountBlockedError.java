package unnamed;

/**
 * Error result of an HTTP call rejected because the account can't be used: it is invalid, has no
 * supported vehicle, or is locked or needs a new password.
 */
public class AccountBlockedError extends ResponseHolder<HttpErrorException> {
    public AccountBlockedError(HttpErrorException exception) {
        super(exception);
    }
}
