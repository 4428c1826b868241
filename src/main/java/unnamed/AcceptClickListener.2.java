package unnamed;

import android.content.DialogInterface;

public final class AcceptClickListener implements DialogInterface.OnClickListener {
  final DialogHelper helper;

  public AcceptClickListener(DialogHelper a) {
    helper = a;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Throws if the helper's callback was never assigned.
    helper.callback.onAccept();
  }
}
