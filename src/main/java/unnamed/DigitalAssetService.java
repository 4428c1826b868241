package unnamed;

import com.gm.gmoc.digitalassets.pojo.DigitalAssetInfoResponse;
import com.gm.gmoc.digitalassets.pojo.DigitalAssetRequest;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

/**
 * Search of the digital asset store. The body goes out as JSON, so the Content-Type header is set
 * by the body.
 */
public interface DigitalAssetService {
    @POST("/digitalassets/v1/assets/search")
    void searchAssets(@Header("clientApplicationID") String clientApplicationId, @Header("locale") String locale,
            @Header("Authorization-Realm") String authorizationRealm, @Header("Authorization") String authorization,
            @Body DigitalAssetRequest request, Callback<DigitalAssetInfoResponse> callback);
}
