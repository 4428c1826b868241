package com.gm.sentinel.sdk.interfaces;

import com.gm.sentinel.sdk.models.SentinelRequestWrapper;
import com.gm.sentinel.sdk.models.SentinelThreshold;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import rx.Observable;


/**
 * Retrofit endpoints: one posts a wrapped payload and answers with a String, the other returns the
 * threshold list.
 */
public interface SentinelRestService {

    /**
     * POST request sending Sentinel data.
     *
     * @param sentinelData the request body to be posted.
     * @return call containing a String response.
     */
    @POST("/v1/sentinel")
    Observable<String> sendData(
            @Body SentinelRequestWrapper sentinelData
    );

    /**
     * GET request for the thresholds.
     *
     * @return call containing a List of Thresholds.
     */
    @GET("/api/thresholds")
    Observable<List<SentinelThreshold>> getThreshold(

    );
}
