/*
 * Cancel button of the push permission error dialog: any click closes the notifications page
 * through the presenter, whatever dialog or button index it receives.
 */
package unnamed;

import android.content.DialogInterface;

final class PushDialogCancelListener implements DialogInterface.OnClickListener {
   private final IdeNotificationsFragment fragment;

   PushDialogCancelListener(IdeNotificationsFragment idf) {
      this.fragment = idf;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      IdeNotificationsFragment idf = this.fragment;
      IdePushPresenter presenter = idf.presenter;
      presenter.closeNotificationsPage();
   }
}
