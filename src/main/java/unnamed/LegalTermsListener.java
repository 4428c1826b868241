/*
 * Extends the legal terms button layout listener with one callback for back press or decline.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.ui.view.LegalTermsButtonLayout;

public interface LegalTermsListener extends LegalTermsButtonLayout.Listener {
    void onBackOrDecline();
}
