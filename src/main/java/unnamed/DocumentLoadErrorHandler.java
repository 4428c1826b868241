package unnamed;

/**
 * Reports a failed legal metadata load for a single document.
 */
final class DocumentLoadErrorHandler extends ErrorMessageAction {

    private final LegalDocumentPresenter presenter;

    DocumentLoadErrorHandler(final LegalDocumentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected final void onErrorMessage(final String message) {
        // Posts the error and always records it in analytics, whether or not a connection is
        // available.
        presenter.eventBus.post(new DocumentLoadErrorEvent(message));
        presenter.analyticsTracker.goBack();
    }
}
