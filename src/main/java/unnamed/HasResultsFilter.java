/*
 * Rx predicate that returns true only when the SearchResponse and its results field are both
 * non-null.
 */
package unnamed;

import com.gm.onstar.telenav.pojo.SearchResponse;
import rx.functions.Func1;

public final class HasResultsFilter implements Func1 {
    private final SearchHolder search;

    @Override
    public final Object call(Object obj) {
        // An argument that is not a SearchResponse throws ClassCastException.
        SearchResponse result = (SearchResponse) obj;
        boolean valid;
        if (result != null && result.results != null) {
            valid = true;
        } else {
            valid = false;
        }
        return valid;
    }

    public HasResultsFilter(SearchHolder holder) {
        this.search = holder;
    }
}
