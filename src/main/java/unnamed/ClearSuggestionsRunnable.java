/*
 * Empties the search view's suggestions. The adapter's list is dropped, its cursor is replaced by
 * one with the three columns and no rows, and the adapter is then told to redraw.
 */
package unnamed;

import com.gm.plugin.family_link.ui.fullscreen.AddressSearchView;

public final class ClearSuggestionsRunnable implements Runnable {
    private final AddressSearchView view;

    @Override
    public final void run() {
        AddressSuggestionAdapter addressSuggestionAdapter = this.view.suggestionsAdapter;
        addressSuggestionAdapter.suggestions = null;
        addressSuggestionAdapter.changeCursor(AddressSuggestionAdapter.createSuggestionCursor());
        addressSuggestionAdapter.notifyDataSetChanged();
    }

    public ClearSuggestionsRunnable(AddressSearchView addressSearchView) {
        this.view = addressSearchView;
    }
}
