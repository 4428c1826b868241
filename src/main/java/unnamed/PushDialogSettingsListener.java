/*
 * Settings button of the push permission error dialog: a click opens the system notification
 * settings and unchecks the push switch through the presenter.
 */
package unnamed;

import android.content.DialogInterface;

final class PushDialogSettingsListener implements DialogInterface.OnClickListener {
   private final IdeNotificationsFragment fragment;

   PushDialogSettingsListener(IdeNotificationsFragment idf) {
      this.fragment = idf;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      IdeNotificationsFragment idf = this.fragment;
      IdePushPresenter presenter = idf.presenter;
      presenter.resetPushSetting();
   }
}
