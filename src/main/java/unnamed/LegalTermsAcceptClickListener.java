/*
 * View click listener that forwards any click to the accept handler of the presenter held by a
 * legal terms button layout, read at click time.
 */
package unnamed;

import android.view.View;

import com.gm.gemini.plugin_common_resources.ui.view.LegalTermsButtonLayout;

public final class LegalTermsAcceptClickListener implements View.OnClickListener {
    private final LegalTermsButtonLayout layout;

    public LegalTermsAcceptClickListener(LegalTermsButtonLayout legalTermsButtonLayout) {
        this.layout = legalTermsButtonLayout;
    }

    @Override
    public final void onClick(View view) {
        this.layout.presenter.onAcceptClicked();
    }
}
