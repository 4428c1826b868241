package unnamed;

import android.content.DialogInterface;

/**
 * Location permission dialog of the parking screen: its positive button opens the app's
 * permission settings; any other button only closes the dialog.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    private final ParkingDialogs dialogs;

    public PermissionDialogListener(ParkingDialogs dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            new IntentHelper(this.dialogs.context).openAppPermissionSettingsIntent();
        }
    }
}
