package unnamed;

import retrofit.client.Client;

/**
 * Client of the owner-center vehicle API, for the signed-in account.
 */
public final class VehicleApi {
    private final Client client;
    private final AccountManager accountManager;
    private final AuthHeaderProvider headerProvider;

    public VehicleApi(Client client, AccountManager accountManager, AuthHeaderProvider headerProvider) {
        this.client = client;
        this.accountManager = accountManager;
        this.headerProvider = headerProvider;
    }
}
