package unnamed;

/**
 * The place search that a search result's points of interest came from.
 */
public interface PoiSearch {
}
