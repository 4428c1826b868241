/*
 * Wraps a PoiSearch so it can be passed to HasResultsFilter.
 */
package unnamed;

public final class SearchHolder {
    public final PoiSearch search;

    public SearchHolder(PoiSearch search) {
        this.search = search;
    }
}
