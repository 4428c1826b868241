/*
 * Shows a GPS-disabled dialog with two buttons. Cancel has no listener; Settings opens the system
 * location settings screen. All strings and the dialog come from helper.activity, so this runnable
 * belongs on that activity's UI thread, for example through postToUi.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

public final class GpsDisabledRunnable implements Runnable {
  final DialogHelper helper;

  public GpsDisabledRunnable(DialogHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void run() {
    DialogOption dialogOption = new DialogOption(helper.activity.getString(R.string.global_dialog_cancel), null);

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override
      public final void onClick(DialogInterface dialogInterface, int i) {
        // Request code 3 is what the activity's onActivityResult receives when the settings screen
        // returns.
        helper.activity.startActivityForResult(
            new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 3);
      }
    };

    DialogOption dialogOption2 = new DialogOption(helper.activity.getString(R.string.global_button_settings), listener);

    DeleteLocationDialogBuilder deleteLocationDialogBuilder
        = new DeleteLocationDialogBuilder(helper.activity, dialogOption, dialogOption2);

    DialogBuilder.createDialogFromButtons(R.string.global_dialog_label_gps_disabled, deleteLocationDialogBuilder).show();
  }
}
