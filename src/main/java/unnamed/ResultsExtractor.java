/*
 * Shared Rx mapper that returns a SearchResponse's results field. A null response throws
 * NullPointerException, so it belongs after a check such as HasResultsFilter.
 */
package unnamed;

import com.gm.onstar.telenav.pojo.SearchResponse;
import rx.functions.Func1;

public final class ResultsExtractor implements Func1 {
    public static final Func1 extractor = new ResultsExtractor();

    @Override
    public final Object call(Object obj) {
        SearchResponse response = (SearchResponse) obj;
        return response.results;
    }

    private ResultsExtractor() {
    }
}
