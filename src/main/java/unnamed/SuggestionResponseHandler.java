/*
 * Receives suggestion results for the loader. A non-null, non-empty result list is forwarded to
 * the loader's listener, and the loader's latch is released either way.
 */
package unnamed;

import com.gm.onstar.telenav.pojo.SuggestionResponse;

final class SuggestionResponseHandler implements SuggestionCallback
{
    private final SuggestionLoader loader;

    @Override
    public final void onSuggestionsReceived(SuggestionResponse response)
    {
        SuggestionLoader suggestionLoader = this.loader;
        boolean shouldShowSuggestions = (response != null) && (response.results != null) && (!response.results.isEmpty());
        if (shouldShowSuggestions)
        {
            suggestionLoader.listener.showSuggestions(response);
        }
        // Counted down for every response, including null and empty ones, so anything waiting on
        // the latch is always released.
        suggestionLoader.latch.countDown();
    }

    SuggestionResponseHandler(SuggestionLoader loader)
    {
        this.loader = loader;
    }
}
