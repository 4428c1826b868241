/*
 * Forwards any dialog button click to the helper's callback.onAccept, ignoring the dialog and the
 * button. callback must be set before the click.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogHelperAcceptClickListener implements DialogInterface.OnClickListener {
  final DialogHelper helper;

  public DialogHelperAcceptClickListener(DialogHelper a) {
    helper = a;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    helper.callback.onAccept();
  }
}
