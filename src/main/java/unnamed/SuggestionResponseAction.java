/*
 * Passes a LocationSearchResult to the presenter's view. An empty places list shows the no-results
 * state; otherwise the list is handed on as suggestions.
 */
package unnamed;

import rx.functions.Action1;

public final class SuggestionResponseAction implements Action1 {
    private final SuggestionsPresenter presenter;

    @Override
    public final void call(Object o) {
        // The presenter's view is read at call time, so it must be set first.
        SuggestionsPresenter suggestionsPresenter = this.presenter;
        LocationSearchResult searchResponse = (LocationSearchResult) o;
        if (searchResponse.places.isEmpty()) {
            suggestionsPresenter.view.showNoResults();
        } else {
            suggestionsPresenter.view.setSuggestionResponse(searchResponse.places);
        }
    }

    public SuggestionResponseAction(SuggestionsPresenter suggestionsPresenter) {
        this.presenter = suggestionsPresenter;
    }
}
