package unnamed;

/**
 * Result of an authentication request: the tokens, or the error it failed with.
 */
public interface AuthCallback {

    void onSuccess(AuthTokens tokens);

    void onFailure(ApiException error);
}
