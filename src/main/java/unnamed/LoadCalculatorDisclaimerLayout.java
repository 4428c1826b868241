/*
 * Display-only variant of the disclaimer screen. Once the injected presenter is in place,
 * attaching content hides the accept, email and decline buttons and asks the presenter to show the
 * disclaimer document here.
 */
package unnamed;

import android.view.View;

public class LoadCalculatorDisclaimerLayout extends LegalTermsFragment3 implements DisclaimerPresenterBase.DisclaimerLinkListener {

    public LoadCalculatorDisclaimerPresenter presenter;
    
    @Override
    public final void onContentReady() { TraileringDashboardPlugin.getInstance().inject(this); }

    @Override
    public final void attachContent() {
        super.attachContent();
        acceptButton.setVisibility(View.GONE);
        emailButton.setVisibility(View.GONE);
        declineButton.setVisibility(View.GONE);

        presenter.showLegalDocument(this);
    }
    
    @Override
    public final LegalTermsListener getLegalTermsListener() {
        return presenter;
    }
}
