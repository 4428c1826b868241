/*
 * Keeps at most one ProgressDialog. Every show call first dismisses the current dialog, then
 * builds a fresh indeterminate one, and every hide-style method ends in hideProgress. Most public
 * methods are aliases that forward to showProgress or hideProgress. Passing a cancel listener
 * decides whether back may cancel the dialog, and a touch outside never cancels it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows one please-wait progress dialog at a time over the screen of the given context.
 */
public class NavBar {
    private final Context context;

    /**
     * The dialog last shown, or null after hideProgress. The next show uses it to find and replace
     * that dialog.
     */
    private ProgressDialog dialog;

    public NavBar(Context context) {
        this.context = context;
    }

    public void showProgress(int messageId) {
        showProgress(context.getString(messageId));
    }

    public void showProgress(String message) {
        show(message, null, null);
    }

    /** The dialog can be cancelled with back; the listener hears it. */
    public void showProgress(String message, DialogInterface.OnCancelListener cancelListener) {
        show(message, cancelListener, null);
    }

    public void showProgress(String message, DialogInterface.OnDismissListener dismissListener) {
        show(message, null, dismissListener);
    }

    public void showLoading(int messageId) {
        showProgress(messageId);
    }

    /** The dialog can be cancelled with back; the listener hears it. */
    public void showCancelableLoading(String message, DialogInterface.OnCancelListener cancelListener) {
        show(message, cancelListener, null);
    }

    public void hideLoading() {
        hideProgress();
    }

    public void show(int messageId) {
        showProgress(messageId);
    }

    public void show(String message) {
        showProgress(message);
    }

    public void hide() {
        hideProgress();
    }

    public void dismiss() {
        hideProgress();
    }

    public void hideProgress() {
        // With no dialog this does nothing. A dialog already off screen is only forgotten, not
        // dismissed again.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so a second hide does nothing.
            dialog = null;
        }
    }

    private void show(String message, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        // Dismissing first keeps a single dialog on screen. Calling showProgress twice leaves only
        // the second dialog.
        hideProgress();
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(message);
        // Only a cancel listener lets back cancel the dialog; a dismiss listener alone leaves it
        // uncancelable.
        progressDialog.setCancelable(cancelListener != null);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(cancelListener);
        // hideProgress dismisses, so a dismiss listener also fires when the next show replaces
        // this dialog.
        progressDialog.setOnDismissListener(dismissListener);
        dialog = progressDialog;
        progressDialog.show();
    }
}
