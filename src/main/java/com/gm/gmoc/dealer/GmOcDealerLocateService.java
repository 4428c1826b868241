package com.gm.gmoc.dealer;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Retrofit client of the owner-center dealer-locate API: the dealers within the radius (km) of a
 * point, nearest first, or, without a point, those of a postal code. Null arguments are left out.
 */
public interface GmOcDealerLocateService {
    @GET("/ownercenter/v1/dealers")
    void searchDealers(@Query("latitude") Double latitude, @Query("longitude") Double longitude,
            @Query("postalCode") String postalCode, @Query("radius") Integer radiusKm,
            Callback<List<Dealer>> callback);
}
