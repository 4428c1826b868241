package unnamed;

/**
 * Hears the result of a sign-in: the tokens, or the service error it failed with.
 */
public interface LoginResultListener {
    void onSuccess(AuthTokens tokens);

    void onFailure(ApiException error);
}
