/*
 * Holds the search service and the search source that the search actions read.
 */
package unnamed;

public final class SearchDependencies
{

    public SearchDependencies(TelenavSearchService telenavsearchservice, SearchSource searchsource)
    {
        regionFactory = telenavsearchservice;
        searchService = searchsource;
    }

    TelenavSearchService regionFactory;
    SearchSource searchService;
}
