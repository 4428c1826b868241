package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Warns that unsaved notification settings will be lost; only the discard button runs the given
 * listener.
 */
public class WarningDialogLauncher {
    private final Context context;

    public WarningDialogLauncher(Context context) {
        this.context = context;
    }

    public final void showWarning(DialogInterface.OnClickListener discardListener) {
        DialogBuilder.showLeaveConfirmDialog(context, discardListener);
    }
}
