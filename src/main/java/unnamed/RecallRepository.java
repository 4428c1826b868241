/*
 * Turns the recall service's asynchronous answer for one VIN and country into one of the three
 * RecallCallback outcomes. The service call gets an anonymous Retrofit callback: its success
 * branch sorts the parsed body into failure, no recalls or recalls found, and its failure branch
 * covers transport and HTTP errors alike.
 */
package unnamed;

import com.gm.gmoc.recall.GmeRecallService;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public final class RecallRepository {
    private final GmeRecallService service;

    public RecallRepository(GmeRecallService service) {
        this.service = service;
    }

    /**
     * A failed call or an answer without a recall list is a failure; an empty list means no recalls.
     */
    public final void getRecalls(String vin, String country, final RecallCallback callback) {
        service.getRecalls(vin, country, new Callback<GmeRecallService.RecallResponse>() {
            @Override
            public void success(GmeRecallService.RecallResponse recallResponse, Response response) {
                // Checked before isEmpty, which would throw on a null list, so a missing body or
                // list goes to onFailure and not to onNoRecalls.
                if (recallResponse == null || recallResponse.recalls == null) {
                    callback.onFailure();
                } else if (recallResponse.recalls.isEmpty()) {
                    callback.onNoRecalls();
                } else {
                    callback.onRecallsFound();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                callback.onFailure();
            }
        });
    }
}
