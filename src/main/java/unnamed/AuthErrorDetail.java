package unnamed;

/**
 * Error body of a failed OAuth request; error holds the OAuth error code, e.g. invalid_grant.
 */
public class AuthErrorDetail {
    public String error;

    public AuthErrorDetail() {
    }

    public AuthErrorDetail(String error) {
        this.error = error;
    }
}
