package com.gm.onstar.telenav.pojo;

import java.util.List;

/**
 * Places returned by the Telenav search service, with the status of the request; status code
 * "12200" means success.
 */
public class SearchResponse {

    public Status status;
    public List<POI> results;

    /**
     * Status of the search request.
     */
    public static class Status {
        public String code;
    }
}
