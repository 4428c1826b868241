package unnamed;

import com.gm.onstar.telenav.pojo.SearchResponse;

/**
 * Answer of a Telenav place search or geocode.
 */
public interface SearchCallback {
    void onSearchResponse(SearchResponse searchResponse);

    void onSearchFailed();
}
