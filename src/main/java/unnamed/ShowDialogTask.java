/*
 * Runs on the UI thread to finish showing a dialog: it adds the request's dismiss listener to the
 * holder, installs a DismissListenerDispatcher as the dialog's only OnDismissListener and then
 * shows it.
 */
package unnamed;

import android.content.DialogInterface;

final class ShowDialogTask implements Runnable {

    private final DialogRequest request;
    private final DialogHolder dialog;

    ShowDialogTask(DialogRequest request, DialogHolder dialog) {
        this.request = request;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        DialogRequest request = this.request;
        DialogHolder dialog = this.dialog;
        DialogInterface.OnDismissListener dismissListener = request.dismissListener;
        // The listener is added before show, so a dismiss right after showing still reaches it.
        dialog.dismissListeners.add(dismissListener);
        dialog.dialog.setOnDismissListener(new DismissListenerDispatcher(dialog));
        dialog.dialog.show();
    }
}
