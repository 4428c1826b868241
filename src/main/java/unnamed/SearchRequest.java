package unnamed;

/**
 * A route started from text the user picked or typed, such as a suggestion.
 */
public class SearchRequest extends RouteQuery {

    public SearchRequest(String label, String query, SearchType type) {
        super(label, query, type);
    }
}
