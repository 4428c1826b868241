/*
 * Search view listener that starts a route from a selected suggestion and shows or hides the
 * suggestions panel as the dropdown changes.
 */
package unnamed;

import com.gm.plugin.nav.ui.fullscreen.SearchViewWithDropdown;

final class SearchViewListener implements SearchViewWithDropdown.Listener
{
    final NavFragment navFragment;

    SearchViewListener(NavFragment navFragment)
    {
        this.navFragment = navFragment;
    }

    @Override
    public final void onSuggestionSelected(String displayText, String placeId, String targetText) {

        SearchPresenter presenter = navFragment.presenter;

        presenter.setQueryText(displayText, placeId);
        presenter.view.clearSearchFocus();

        // displayText is used for display and targetText as the target. State is cleared
        // afterwards only when the suggestion had a non-empty place id.
        presenter.startRoute(new SearchRequest(displayText, targetText, SearchType.NONE));
        if((SearchPresenter.hasText(placeId))) {
            presenter.clearState();
        }
    }

    @Override
    public final void onDropdownStateChanged(boolean isSearchButtonClick, int suggestionsSize) {
        SearchPresenter presenter = navFragment.presenter;
        // Suggestions show only for a search-button click with at least one result; for example, a
        // click with 0 suggestions hides the panel.
        if(isSearchButtonClick && suggestionsSize > 0) {
            presenter.view.showSuggestionsOnly();
        } else {
            presenter.view.hideSuggestions();
        }
    }
}
