package unnamed;

import retrofit.client.Client;

/**
 * Client of the owner-center profile API, for the signed-in account.
 */
public final class ProfileApi {
    private final Client client;
    private final AuthHeaderProvider headerProvider;

    public ProfileApi(Client client, AuthHeaderProvider headerProvider) {
        this.client = client;
        this.headerProvider = headerProvider;
    }
}
