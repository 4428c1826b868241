/*
 * Wraps an Activity so that dialogs are shown on its UI thread. showAlert and showMessage each
 * post a Runnable through postToUi, so callers need not be on the UI thread. callback is a public
 * field that DialogHelperAcceptClickListener reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogHelper {
  public final Activity activity;
  public Callback2 callback;

  public DialogHelper(Activity a) {
    activity = a;
  }

  public final void postToUi(Runnable runnable) {
    // runOnUiThread runs the runnable at once when already on the UI thread and otherwise queues
    // it.
    activity.runOnUiThread(runnable);
  }

  public final void showAlert() {
    postToUi(new Runnable() {
      @Override
      public final void run() {
        DialogBuilder.showNetworkErrorDialog((Context) activity, (DialogInterface.OnClickListener) null);
      }
    });
  }

  /**
   * key is a string resource id, resolved through the activity only when the runnable runs.
   */
  public final void showMessage(final int key) {
    postToUi(new Runnable() {
      @Override
      public final void run() {
        DialogBuilder.createPositiveDialog(activity,
            activity.getString(key),
            activity.getString(R.string.global_dialog_ok))
            .show();
      }
    });
  }

  public interface Callback2 {
    void onAccept();
  }
}
