package unnamed;

import com.gm.onstar.telenav.pojo.POI;

import java.util.Collections;
import java.util.List;

/**
 * Looks up places and points of interest for the navigation search.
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
}
