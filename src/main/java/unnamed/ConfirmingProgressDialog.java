package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog that asks for confirmation on back press when a message is set.
 *
 */
public final class ConfirmingProgressDialog extends ProgressDialog {
    private final Context context;
    /**
     * When non-null, back press shows this text as a confirmation prompt instead of dismissing.
     */
    public String message;

    /**
     * Touching outside never cancels. Back press still can, subject to the confirmation.
     */
    public ConfirmingProgressDialog(Context context) {
        super(context);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public final void onBackPressed() {
        if (this.message == null) {
            // when the progress dialog has no message, just dismiss as usual
            super.onBackPressed();
            return;
        }
        // ...otherwise, confirm that the user wants to cancel
        DialogOption okButton = new DialogOption(this.context.getString(R.string.global_dialog_ok), new ConfirmClickListener(this));
        DialogOption cancelButton = new DialogOption(this.context.getString(R.string.global_dialog_cancel), DialogBuilder.noOpListener);
        // Cancel only dismisses the prompt, leaving the progress dialog showing.
        DeleteLocationDialogBuilder cancelDialogBuilder = new DeleteLocationDialogBuilder(this.context, cancelButton, okButton);
        DialogBuilder.createDialogFromButtons(this.message, cancelDialogBuilder).show();
    }

    /**
     * Skips the confirmation by running the default back handling directly.
     */
    final void dismissAfterConfirm() {
        super.onBackPressed();
    }
}
