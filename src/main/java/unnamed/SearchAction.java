/*
 * Bridges the callback-based search service to an Rx emitter. When call receives the emitter, it
 * starts a search with the keyword and category, sorted by "distance" and anchored at the stored
 * coordinates.
 */
package unnamed;

import com.gm.onstar.telenav.pojo.SearchResponse;
import rx.Emitter;
import rx.functions.Action1;

public final class SearchAction
    implements Action1
{

    @Override
    public final void call(Object obj)
    {
        SearchDependencies searchdependencies = dependencies;
        String s = keyword;
        double d = latitude;
        double d1 = longitude;
        final String category = this.category;
        final Emitter emitter = (Emitter)obj;
        searchdependencies.regionFactory.search(s, new SearchCallback() {

            @Override
            public final void onSearchResponse(SearchResponse searchresponse)
            {
                // Success emits exactly one response and then completes.
                emitter.onNext(searchresponse);
                emitter.onCompleted();
            }

            @Override
            public final void onSearchFailed()
            {
                // Failure carries no details, only a bare IllegalStateException.
                emitter.onError(new IllegalStateException());
            }
        }, String.format("%s,%s", new Object[] {
            String.valueOf(d), String.valueOf(d1)
        }), category, SearchType.NONE, "distance");
    }

    public SearchAction(SearchDependencies searchdependencies, String s, double d, double d1, String s1)
    {
        dependencies = searchdependencies;
        keyword = s;
        latitude = d;
        longitude = d1;
        category = s1;
    }

    private final SearchDependencies dependencies;
    private final String keyword;
    private final double latitude;
    private final double longitude;
    private final String category;
}
