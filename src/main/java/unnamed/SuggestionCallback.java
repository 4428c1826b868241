package unnamed;

import com.gm.onstar.telenav.pojo.SuggestionResponse;

public interface SuggestionCallback {
    /**
     * response is null when the request failed.
     */
    void onSuggestionsReceived(SuggestionResponse response);
}
