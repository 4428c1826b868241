package unnamed;

import com.gm.onstar.telenav.pojo.SearchResponse;

/**
 * Holds one search answer while it is checked and read.
 */
public final class SearchResponseWrapper {
    public final SearchResponse response;

    public SearchResponseWrapper(SearchResponse response) {
        this.response = response;
    }
}
