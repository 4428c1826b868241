package unnamed;

/**
 * Posted when a sign-in or token request failed; its subtype tells which one.
 */
public class AuthErrorEvent {
    public HttpErrorException exception;
}
