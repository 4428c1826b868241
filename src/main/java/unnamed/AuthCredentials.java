package unnamed;

/**
 * The id token of a signed-in account, kept to reauthenticate it; its text is the token itself.
 */
public final class AuthCredentials {
    private final String idToken;

    public AuthCredentials(String idToken) {
        this.idToken = idToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthCredentials)) {
            return false;
        }
        AuthCredentials other = (AuthCredentials) o;
        return idToken != null ? idToken.equals(other.idToken) : other.idToken == null;
    }

    @Override
    public int hashCode() {
        return idToken != null ? idToken.hashCode() : 0;
    }

    @Override
    public String toString() {
        return idToken;
    }
}
