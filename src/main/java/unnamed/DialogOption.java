/*
 * Holds a dialog option's label together with the click listener to run when that option is
 * chosen; both fields are final.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogOption {
    public final String label;
    public final DialogInterface.OnClickListener listener;

    public DialogOption(String label, DialogInterface.OnClickListener onClickListener) {
        this.label = label;
        this.listener = onClickListener;
    }
}
