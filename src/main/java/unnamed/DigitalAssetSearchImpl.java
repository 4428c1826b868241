package unnamed;

import com.gm.gmoc.digitalassets.pojo.DigitalAssetInfoResponse;
import com.gm.gmoc.digitalassets.pojo.DigitalAssetRequest;

import retrofit.Callback;

/**
 * The digital asset search against the endpoint of the owner-center config (the app's service
 * base URL). The service is created once, with the endpoint the config gives at that time.
 */
public final class DigitalAssetSearchImpl implements DigitalAssetSearch {
    private final DigitalAssetService service;

    public DigitalAssetSearchImpl(Config config) {
        this.service = HttpClientProvider2.newBuilder().setEndpoint(config.getEndpoint()).build().create(DigitalAssetService.class);
    }

    @Override
    public void searchAssets(String clientApplicationId, String locale, String authorizationRealm, String authorization,
            DigitalAssetRequest request, Callback<DigitalAssetInfoResponse> callback) {
        service.searchAssets(clientApplicationId, locale, authorizationRealm, authorization, request, callback);
    }
}
