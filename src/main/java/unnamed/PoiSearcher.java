package unnamed;

import com.gm.onstar.telenav.pojo.POI;
import com.gm.onstar.telenav.pojo.SearchResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Looks up places and points of interest for the navigation search. A picked place with no id,
 * such as a contact's postal address, is geocoded from its address text.
 */
public class PoiSearcher extends PlaceLookup {

    /**
     * Hears the outcome of a search for points of interest.
     */
    public interface Callback extends PlaceLookup.Callback {
        void onPoisFound(List<POI> pois);

        default void onEmpty() {
            onPoisFound(Collections.<POI>emptyList());
        }

        void onFailure();

        /**
         * The search needs a signed-in user.
         */
        void onLoginRequired();
    }

    private final TelenavSearchService searchService;

    public PoiSearcher(TelenavSearchService searchService, Settings settings) {
        this.searchService = searchService;
        this.settings = settings;
        this.service = new Service() {
            @Override
            public void lookup(String location, String placeId, LookupOptions options) {
                geocode();
            }
        };
    }

    @Override
    public void resolve() {
        if (place == null || place.location == null || StringUtils.isEmpty(place.location.id)) {
            super.resolve();
            return;
        }
        geocode();
    }

    /** Geocodes the address of the picked place; the answer reaches the callback off the main thread. */
    private void geocode() {
        final PlaceLookup.Callback answer = this.callback;
        this.searchService.geocode(place.location.id, null, new SearchCallback() {
            @Override
            public void onSearchResponse(SearchResponse response) {
                if (!(answer instanceof Callback)) {
                    return;
                }
                Callback poiCallback = (Callback) answer;
                if (response == null || response.status == null || !"12200".equals(response.status.code)) {
                    poiCallback.onFailure();
                } else if (response.results == null) {
                    poiCallback.onEmpty();
                } else {
                    poiCallback.onPoisFound(new ArrayList<>(response.results));
                }
            }

            @Override
            public void onSearchFailed() {
                if (answer instanceof Callback) {
                    ((Callback) answer).onFailure();
                }
            }
        });
    }
}
