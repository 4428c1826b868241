/*
 * Carries one token string in a public final field.
 */
package unnamed;

public final class TokenHolder {
    public final String token;
    public TokenHolder(String token) {
        this.token = token;
    }
}
