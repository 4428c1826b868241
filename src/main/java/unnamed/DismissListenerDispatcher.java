/*
 * Fans one dialog dismiss out to every listener in the holder's list.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListenerDispatcher implements DialogInterface.OnDismissListener {

    private final DialogHolder holder;

    DismissListenerDispatcher(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Reads the holder's list at dismiss time, so listeners added after this dispatcher was
        // installed still run.
        for (DialogInterface.OnDismissListener listener : holder.dismissListeners) {
            listener.onDismiss(dialogInterface);
        }
    }
}
