/*
 * Handles the cancel button of the legal dialog by reporting false to the listener. Unlike the
 * accept path, it writes no preference.
 */
package unnamed;

import android.content.DialogInterface;

final class DeclineClickListener implements DialogInterface.OnClickListener {
    private final LegalAcceptanceDialog.LegalAcceptanceListener listener;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        listener.onResult(false);
    }

    DeclineClickListener(LegalAcceptanceDialog.LegalAcceptanceListener listener) {
        this.listener = listener;
    }
}
