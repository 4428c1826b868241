/*
 * Shows the legal terms the user must accept, one document at a time, in the web view inherited
 * from LegalTermsFragment2, while LegalTermsPresenter manages the queue. attachContent makes the
 * presenter the page's HTTP error handler and view, routes links through AppUrlHandler, and starts
 * the metadata load. The load is cancelled on stop and restarted on start if it had not finished.
 */
package unnamed;

/**
 * Uses WebView Fragment to display Legal Terms.
 */
public class LegalTermsFragment extends LegalTermsFragment2 implements LegalTermsPresenter.LegalTermsView {
    
    public LegalTermsPresenter presenter;

    public IntentHelper appLauncher;
    private boolean loadCancelled;

    public LegalTermsFragment() {
    }

    @Override
    protected final void injectDependencies() {
        // Injects only when no presenter is set yet, so a presenter already present is kept across
        // repeated calls.
        if (null == presenter) {
            LegalPlugin.getComponent().injectLegalTerms(this);
        }
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        webView.setHttpErrorHandler(presenter);
        webView.setUrlHandling(new AppUrlHandler(this));
        presenter.view = this;
        loadCancelled = false;
        presenter.loadSubscription = presenter.legalService.getLegalMetadataForCountry()
                .subscribe(new LegalMetadataCallback(presenter), new LegalTermsLoadErrorHandler(presenter));
    }

    @Override
    public final LegalTermsListener getLegalTermsListener() {
        return presenter;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Installed on every start; each finished page re-enables the accept and decline buttons
        // that showNextDocument disabled.
        webView.setOnPageFinishedListener(new TermsPageFinishedListener(presenter));
        // Restarts a load that was cancelled when the view was stopped.
        if (loadCancelled) {
            loadCancelled = false;
            presenter.loadSubscription = presenter.legalService.getLegalMetadataForCountry()
                    .subscribe(new LegalMetadataCallback(presenter), new LegalTermsLoadErrorHandler(presenter));
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        if (presenter.loadSubscription != null && !presenter.loadSubscription.isUnsubscribed()) {
            presenter.loadSubscription.unsubscribe();
            loadCancelled = true;
        }
    }

    @Override
    public final void setAcceptanceEnabled(boolean isEnabled) {
        declineButton.setEnabled(isEnabled);
        acceptButton.setEnabled(isEnabled);
    }

}
