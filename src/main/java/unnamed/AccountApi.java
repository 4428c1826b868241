package unnamed;

import retrofit.client.Client;

/**
 * Client of the owner-center account API, for the signed-in account.
 */
public final class AccountApi {
    private final Client client;
    private final AccountManager accountManager;
    private final AuthHeaderProvider headerProvider;

    public AccountApi(Client client, AccountManager accountManager, AuthHeaderProvider headerProvider) {
        this.client = client;
        this.accountManager = accountManager;
        this.headerProvider = headerProvider;
    }
}
