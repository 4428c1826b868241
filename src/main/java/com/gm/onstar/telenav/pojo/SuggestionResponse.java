package com.gm.onstar.telenav.pojo;

import java.util.List;

/**
 * Suggestions returned by the Telenav search service for a partial query.
 */
public class SuggestionResponse {

    public List<Results> results;

    /**
     * One suggestion: the text shown to the user and the query to search with.
     */
    public class Results {
        public String label;
        public String query;
    }
}
