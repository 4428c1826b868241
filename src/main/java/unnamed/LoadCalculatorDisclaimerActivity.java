package unnamed;

public class LoadCalculatorDisclaimerActivity extends LegalTermsFragment implements DisclaimerPresenterBase.DisclaimerLinkListener {

    public LoadCalculatorDisclaimerPresenter presenter;
    
    @Override
    protected final void onContentReady() { TraileringDashboardPlugin.getInstance().inject(this); }

    @Override
    protected final void attachContent() {
        super.attachContent();
        // Called after super.attachContent, so the base content exists before the document is
        // opened into it.
        presenter.attachView(this);
    }
    
    @Override
    public final LegalTermsListener getLegalTermsListener() {
        return presenter;
    }
}
