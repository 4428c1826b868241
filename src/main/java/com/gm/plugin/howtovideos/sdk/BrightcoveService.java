package com.gm.plugin.howtovideos.sdk;

import com.gm.plugin.howtovideos.sdk.model.BrightcoveResponse;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;
import retrofit.http.QueryMap;

/**
 * Video search of the playback API. The query values arrive already encoded (see
 * BrightcoveVideoRepository.VideoQuery), so they are sent as they are.
 */
public interface BrightcoveService {
    @GET("/playback/v1/accounts/{accountId}/videos")
    void getVideos(@Path("accountId") String accountId, @Header("BCOV-Policy") String policyKey,
            @QueryMap(encodeValues = false) Map<String, String> query, Callback<BrightcoveResponse> callback);
}
