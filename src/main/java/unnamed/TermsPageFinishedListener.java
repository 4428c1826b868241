package unnamed;

/**
 * Simple hook to let the presenter re-enable the accept and decline buttons.
 */
final class TermsPageFinishedListener implements UriLoadWebFragment.Callback2 {

    private final LegalTermsPresenter presenter;

    TermsPageFinishedListener(final LegalTermsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a page has finished loading; brings back the buttons disabled in
     * showNextDocument.
     */
    @Override
    public final void onDone() {
        this.presenter.setAcceptanceEnabled(true);
    }
}
