/*
 * Declares Retrofit routes to the Telenav entity API for search, EV search, suggestions,
 * geocoding, reverse geocoding and place details. search, searchEV and geoCode all return
 * SearchResponse, so the same status check and result handling serve all three. In this Retrofit
 * version a null query argument leaves its parameter out of the URL.
 */
package com.gm.onstar.telenav.client;

import com.gm.onstar.telenav.pojo.PoiDetailResponse;
import com.gm.onstar.telenav.pojo.ReverseGeoCodeResponse;
import com.gm.onstar.telenav.pojo.SearchResponse;
import com.gm.onstar.telenav.pojo.SuggestionResponse;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Place search, blocking calls; every call carries the API key and secret. A location is
 * "latitude,longitude"; searches and suggestions are for the query text near it.
 */
public interface SearchService {
    @GET("/entity/v4/search/json")
    SearchResponse search(@Query("location") String location, @Query("locale") String locale, @Query("query") String query,
            @Query("limit") String limit, @Query("api_key") String apiKey, @Query("api_secret") String apiSecret);

    /**
     * Same endpoint as search, with filter_type and sort added to narrow and order the results.
     */
    @GET("/entity/v4/search/json")
    SearchResponse searchEV(@Query("location") String location, @Query("locale") String locale, @Query("query") String query,
            @Query("limit") String limit, @Query("api_key") String apiKey, @Query("api_secret") String apiSecret,
            @Query("filter_type") String filterType, @Query("sort") String sort);

    /**
     * Returns label and query pairs for completing the user's text rather than places.
     */
    @GET("/entity/v4/suggestions/json")
    SuggestionResponse suggestionSearch(@Query("location") String location, @Query("locale") String locale,
            @Query("query") String query, @Query("limit") String limit, @Query("api_key") String apiKey,
            @Query("api_secret") String apiSecret);

    /**
     * Needs no locale, query or limit; the answer is a list of addresses at the location.
     */
    @GET("/entity/v4/reversegeocode/json")
    ReverseGeoCodeResponse reverseGeoCode(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret,
            @Query("location") String location);

    /**
     * Looks up an address line and city instead of a location, and still yields places in a
     * SearchResponse.
     */
    @GET("/entity/v4/geocode/json")
    SearchResponse geoCode(@Query("address") String addressLine, @Query("city") String city, @Query("limit") String limit,
            @Query("api_key") String apiKey, @Query("api_secret") String apiSecret, @Query("type") String type);

    /**
     * Takes both a Telenav id and a POI id; detail_level and facet select how much detail and
     * which facets, such as EV connectors and access, come back.
     */
    @GET("/entity/v4/detail/json")
    PoiDetailResponse poiDetail(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret,
            @Query("telenav_id") String telenavId, @Query("poi_id") String poiId, @Query("detail_level") String detailLevel,
            @Query("facet") String facet);
}
