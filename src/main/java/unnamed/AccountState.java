package unnamed;

/**
 * The stored access token of an account, with its expiry time and granted scopes.
 */
public class AccountState {
    public final String accessToken;
    public final boolean isPrevAccessToken;
    public final long expireTime;
    public final String scopeGrants;

    public AccountState(String accessToken, boolean isPrevAccessToken, long expireTime, String scopeGrants) {
        this.accessToken = accessToken;
        this.isPrevAccessToken = isPrevAccessToken;
        this.expireTime = expireTime;
        this.scopeGrants = scopeGrants;
    }
}
