/*
 * Dialog button listener that tells the legal terms layout's presenter the dialog was confirmed;
 * it ignores the button index, so any button it is attached to confirms.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.gemini.plugin_common_resources.ui.view.LegalTermsButtonLayout;

public final class LegalTermsDialogClickListener implements DialogInterface.OnClickListener {
    private final LegalTermsButtonLayout layout;

    public LegalTermsDialogClickListener(LegalTermsButtonLayout legalTermsButtonLayout) {
        this.layout = legalTermsButtonLayout;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.layout.presenter.onDialogConfirmed();
    }
}
