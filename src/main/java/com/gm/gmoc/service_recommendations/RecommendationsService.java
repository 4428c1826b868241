package com.gm.gmoc.service_recommendations;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.QueryMap;
import unnamed.CommandResponse;

/**
 * The owner-center service recommendations for a vehicle: its recalls and its generic and dealer
 * alerts.
 */
public interface RecommendationsService {

    @GET("/api/v1/recommendations")
    void getRecommendations(@QueryMap Map<String, String> params, RecommendationsCallback<CommandResponse> callback);

    /**
     * Receives the recommendations, or the failure of the request.
     */
    interface RecommendationsCallback<T> extends Callback<T> {
    }
}
