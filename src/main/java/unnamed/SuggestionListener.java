package unnamed;

import com.gm.onstar.telenav.pojo.SuggestionResponse;

/**
 * Receives suggestion results and search requests; SearchPresenter implements it and registers
 * itself as the loader's listener.
 */
public interface SuggestionListener
{
    /**
     * Tell the system to display the results of the suggestion response
     */
    void showSuggestions(SuggestionResponse suggestionResponse);
    /**
     * Starts a suggestion lookup for query within searchRegion.
     */
    void searchText(String query, String searchRegion);
    void retrySearch();
}
