package unnamed;

import com.gm.onstar.telenav.pojo.PoiDetailResponse;

/**
 * Reads the details of the one place a POI detail request asked for.
 */
public final class PoiDetailInfo {
    private final PoiDetailResponse response;

    /**
     * response is null when the request failed.
     */
    public PoiDetailInfo(PoiDetailResponse response) {
        this.response = response;
    }

    /**
     * The facets of the first result; null without a response, results or facets.
     */
    public final PoiDetailResponse.Facets getFacets() {
        if (response == null || response.results == null || response.results.isEmpty()) {
            return null;
        }
        PoiDetailResponse.Result result = response.results.get(0);
        return result != null ? result.facets : null;
    }
}
