/*
 * Declares the Retrofit route that fetches a vehicle's open recalls, answering through an
 * asynchronous callback.
 */
package com.gm.gmoc.recall;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GmeRecallService {
    /**
     * The VIN fills the path and the country goes into the query string.
     */
    @GET("/recall/v1/vehicles/{vin}/recalls")
    void getRecalls(@Path("vin") String vin, @Query("country") String country, Callback<RecallResponse> callback);

    /**
     * The open recalls of a vehicle.
     */
    class RecallResponse {
        public List<Recall> recalls;
    }

    class Recall {
        public String recallId;
        public String description;
    }
}
