package unnamed;

import retrofit.RestAdapter;

/**
 * Makes loyalty clients on the web-service base URL; each client's requests carry its token as a
 * bearer token and the dealer id it was made for.
 */
public final class LoyaltyClientFactory {
    private final String baseUrl;

    public LoyaltyClientFactory() {
        this(ServiceBaseUrl.get());
    }

    public LoyaltyClientFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final MyRewardsRestAdapter createClient(final String jwt, final String dealerId) {
        RestAdapter adapter = HttpClientProvider2.newBuilder()
                .setEndpoint(baseUrl)
                .setRequestInterceptor(request -> {
                    request.addHeader("Authorization", "Bearer " + jwt);
                    if (dealerId != null) {
                        request.addHeader("dealerId", dealerId);
                    }
                })
                .build();
        return new MyRewardsRestAdapter(adapter.create(MyRewardsRestAdapter.Api.class));
    }
}
