package unnamed;

public final class SuggestionLoggingAction implements gsx {
    private final SuggestionsPresenter presenter;

    @Override
    public final void call(Object o) {
        SuggestionsLogTag.class.getName();
    }

    public SuggestionLoggingAction(SuggestionsPresenter suggestionsPresenter) {
        this.presenter = suggestionsPresenter;
    }
}
