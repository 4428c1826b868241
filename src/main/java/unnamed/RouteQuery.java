package unnamed;

import android.location.Location;

import com.gm.onstar.telenav.pojo.POI;

/**
 * A search the navigation screen runs and keeps as its current route: the text shown for it, the
 * query sent, and what happened since on the map.
 */
public class RouteQuery {
    /** The text a recent search is saved under; null for a search not to remember. */
    public final String label;
    public final String query;
    public final SearchType type;
    /** Where to search around; null searches around the phone (or the region). */
    public Location location;
    /** The text in the search box while this route is shown. */
    public String searchText;
    /** The point of interest picked as destination, if any. */
    public POI destination;
    /** A destination is set, so the route action is offered. */
    public boolean hasRouteAction;
    /** The user moved the map since the search. */
    public boolean mapMoved;

    public RouteQuery(String label, String query, SearchType type) {
        this.label = label;
        this.query = query;
        this.type = type;
        this.searchText = label != null ? label : query;
    }
}
