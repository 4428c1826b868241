package unnamed;

/**
 * Passes a failed legal metadata load on to the terms presenter.
 */
final class LegalTermsLoadErrorHandler extends ErrorMessageAction {

    private final LegalTermsPresenter presenter;

    LegalTermsLoadErrorHandler(final LegalTermsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected final void onErrorMessage(final String message) {
        // Only forwards the message; the presenter decides whether it counts as offline.
        this.presenter.handleLoadError(message);
    }
}
