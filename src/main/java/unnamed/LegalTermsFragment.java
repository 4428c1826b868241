package unnamed;

/**
 * Uses WebView Fragment to display Legal Terms.
 */
public class LegalTermsFragment extends LegalTermsFragment2 implements LegalTermsPresenter.LegalTermsView {
    
    public LegalTermsPresenter presenter;

    public IntentHelper appLauncher;

    public LegalTermsFragment() {
    }

    @Override
    protected final void injectDependencies() {
        // Injects only once; a presenter kept from an earlier call is reused.
        if (null == presenter) {
            LegalPlugin.getComponent().injectLegalTerms(this);
        }
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        webView.setHttpErrorHandler(presenter);
        webView.setUrlHandling(new AppUrlHandler(this));
        // The view is set before subscribing because the load callbacks call view methods through
        // the presenter.
        presenter.view = this;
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
        // Set on every start; the listener re-enables accept and decline when a page finishes
        // loading.
        webView.setOnPageFinishedListener(new TermsPageFinishedListener(presenter));
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Cancels an unfinished load so its callbacks do not reach a stopped view.
        if (presenter.loadSubscription != null && !presenter.loadSubscription.isUnsubscribed()) {
            presenter.loadSubscription.unsubscribe();
        }
    }

    @Override
    public final void setAcceptanceEnabled(boolean isEnabled) {
        declineButton.setEnabled(isEnabled);
        acceptButton.setEnabled(isEnabled);
    }

}
