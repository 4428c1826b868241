/*
 * Pairs an AuthCredentials value with an AccessToken. Both references are fixed at construction
 * and returned as is.
 */
package unnamed;

public final class AuthTokens {

  private final AuthCredentials idToken;
  private final AccessToken accessToken;

  public AuthTokens(AuthCredentials idToken, AccessToken accessToken) {
    this.idToken = idToken;
    this.accessToken = accessToken;
  }

  public final AuthCredentials getIdToken() {
    return idToken;
  }

  public final AccessToken getAccessToken() {
    return accessToken;
  }
}
