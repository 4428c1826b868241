/*
 * Shows a new list of address suggestions. The adapter keeps the PlaceItem list and gets a newly
 * built cursor with one row per item, then redraws.
 */
package unnamed;

import android.database.MatrixCursor;

import com.gm.plugin.family_link.ui.fullscreen.AddressSearchView;

import java.util.List;

public final class ShowSuggestionsRunnable implements Runnable {
    private final AddressSearchView view;
    private final List suggestions;

    @Override
    public final void run() {
        AddressSearchView addressSearchView = this.view;
        List list = this.suggestions;
        AddressSuggestionAdapter addressSuggestionAdapter = addressSearchView.suggestionsAdapter;
        addressSuggestionAdapter.suggestions = list;
        MatrixCursor createSuggestionCursor = AddressSuggestionAdapter.createSuggestionCursor();
        for (PlaceItem placeItem : (List<PlaceItem>) list) {
            // Only name and address are filled, which leaves _id null, and the address column
            // holds the item's id. For example, two places give a two-row cursor.
            createSuggestionCursor.newRow().add("name", placeItem.getName()).add("address", placeItem.id);
        }
        addressSuggestionAdapter.changeCursor(createSuggestionCursor);
        addressSuggestionAdapter.notifyDataSetChanged();
    }

    public ShowSuggestionsRunnable(AddressSearchView addressSearchView, List list) {
        this.view = addressSearchView;
        this.suggestions = list;
    }
}
