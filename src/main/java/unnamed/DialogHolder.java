/*
 * Pairs an AlertDialog with a dismiss-listener list that ShowDialogTask fills and
 * DismissListenerDispatcher calls in insertion order.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public final class DialogHolder {

    final AlertDialog dialog;
    final List<DialogInterface.OnDismissListener> dismissListeners;

    public DialogHolder(AlertDialog dialog) {
        dismissListeners = new ArrayList<>();

        this.dialog = dialog;
    }
}
