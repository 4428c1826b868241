/*
 * Stateless dialog button listener, shared as a single INSTANCE, that calls the legal terms button
 * layout's static dismissal handler for any button pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.gemini.plugin_common_resources.ui.view.LegalTermsButtonLayout;

public final class LegalTermsDismissListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener INSTANCE = new LegalTermsDismissListener();

    private LegalTermsDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LegalTermsButtonLayout.onDialogDismissed();
    }
}
