/*
 * Disclaimer screen whose presenter comes from the plugin injector. Attaching content hands this
 * screen to the presenter, which opens the disclaimer document, and the presenter also handles the
 * legal terms actions.
 */
package unnamed;

public class LoadCalculatorDisclaimerActivity extends LegalTermsFragment3 implements DisclaimerPresenterBase.DisclaimerLinkListener {

    public LoadCalculatorDisclaimerPresenter presenter;
    
    @Override
    public final void onContentReady() { TraileringDashboardPlugin.getInstance().inject(this); }

    @Override
    public final void attachContent() {
        super.attachContent();
        presenter.attachView(this);
    }
    
    @Override
    public final LegalTermsListener getLegalTermsListener() {
        return presenter;
    }
}
