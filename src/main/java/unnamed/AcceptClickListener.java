/*
 * Handles the accept button of the legal dialog. It stores true under the "legal-acceptance"
 * preference, which LegalAcceptanceDialog.isAccepted reads back, and then reports true to the
 * listener.
 */
package unnamed;

import android.content.DialogInterface;

final class AcceptClickListener implements DialogInterface.OnClickListener {
    private final LegalAcceptanceDialog dialogController;
    private final LegalAcceptanceDialog.LegalAcceptanceListener listener;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LegalAcceptanceDialog controller = dialogController;
        LegalAcceptanceDialog.LegalAcceptanceListener callback = this.listener;
        // Written before the callback, so a listener that checks isAccepted inside onResult
        // already sees the acceptance.
        controller.preferences.putBoolean("legal-acceptance", true);
        callback.onResult(true);
    }

    AcceptClickListener(LegalAcceptanceDialog controller, LegalAcceptanceDialog.LegalAcceptanceListener listener) {
        this.dialogController = controller;
        this.listener = listener;
    }
}
