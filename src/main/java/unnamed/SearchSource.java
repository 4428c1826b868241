package unnamed;

/**
 * The search API the family link location search maps its results with.
 */
public final class SearchSource {
    public final SearchApi search;

    public SearchSource(SearchApi search) {
        this.search = search;
    }
}
