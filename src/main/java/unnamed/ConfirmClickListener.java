package unnamed;

import android.content.DialogInterface;

/**
 * Simple listener for when the OK button is clicked on a progress dialog with a message.
 *
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final ConfirmingProgressDialog progressPopup;

    ConfirmClickListener(ConfirmingProgressDialog progressPopup) {
        this.progressPopup = progressPopup;
    }

    /**
     * Any click dismisses the progress dialog and the index is ignored, so attach it only to OK.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int clickedOptionIndex) {
        progressPopup.dismissAfterConfirm();
    }
}
