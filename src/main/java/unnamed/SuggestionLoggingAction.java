/*
 * Action1 whose call ignores both the emitted item and the presenter; it only reads
 * SuggestionsLogTag's class name.
 */
package unnamed;

import rx.functions.Action1;

public final class SuggestionLoggingAction implements Action1 {
    private final SuggestionsPresenter presenter;

    @Override
    public final void call(Object o) {
        SuggestionsLogTag.class.getName();
    }

    public SuggestionLoggingAction(SuggestionsPresenter suggestionsPresenter) {
        this.presenter = suggestionsPresenter;
    }
}
