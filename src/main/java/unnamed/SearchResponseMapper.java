/*
 * Turns one search response into an Observable of a single LocationSearchResult. The response is
 * kept only if HasResultsFilter accepts it, then its results are extracted, flattened, mapped to
 * items, stripped of nulls and collected.
 */
package unnamed;

import java.util.List;

import com.gm.onstar.telenav.pojo.SearchResponse;
import rx.Observable;
import rx.functions.Func1;

public final class SearchResponseMapper
    implements Func1
{

    @Override
    public final Object call(Object obj)
    {
        SearchDependencies searchdependencies = dependencies;
        SearchResponse searchresponse = (SearchResponse)obj;
        SearchSource searchsource = searchdependencies.searchService;
        Observable observable = Observable.just(searchresponse).filter(new HasResultsFilter(new SearchHolder(searchsource.search))).map(ResultsExtractor.extractor);
        final SearchApi search = searchsource.search;
        // Fails fast when no search API is set
        search.getClass();
        // If the filter drops the response, toList still emits an empty list, so subscribers get a
        // LocationSearchResult with no places rather than nothing.
        return observable.flatMap(new Func1() { public Observable call(Object obj1)
        {
            return Observable.from((Iterable)obj1);
        } }).map(new PoiToCardMapper(search)).filter(NonNullCardFilter.instance).toList().map(new Func1() { public LocationSearchResult call(Object obj1){
            return new LocationSearchResult((List)obj1);
        } });
    }

    public SearchResponseMapper(SearchDependencies searchdependencies)
    {
        dependencies = searchdependencies;
    }

    private final SearchDependencies dependencies;
}
