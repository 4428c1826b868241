/*
 * View click listener bound to one sunset dialog. On click it calls DialogBuilder.onDismissed,
 * which notifies the Dismissible first and then dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class DismissClickListener3 implements View.OnClickListener {
    private final Dismissible dismissListener;
    private final AlertDialog dialog;

    DismissClickListener3(final Dismissible dismissListener, final AlertDialog dialog) {
        this.dismissListener = dismissListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        DialogBuilder.onDismissed(this.dismissListener, this.dialog);
    }

}
