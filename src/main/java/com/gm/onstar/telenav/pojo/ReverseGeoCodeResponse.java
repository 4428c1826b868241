package com.gm.onstar.telenav.pojo;

import java.util.List;

/**
 * The addresses the Telenav service finds at a location, with the status of the request.
 */
public class ReverseGeoCodeResponse {

    public SearchResponse.Status status;
    public List<Address> results;
}
