/*
 * Button handler for the warning shown by the fragment's loadSettings: a click asks the push
 * presenter to discard pending changes, reading the presenter from the fragment at click time.
 */
package unnamed;

import android.content.DialogInterface;

final class OpenNotificationSettingsListener implements DialogInterface.OnClickListener {
   private final IdeNotificationsFragment fragment;

   OpenNotificationSettingsListener(IdeNotificationsFragment idf) {
      this.fragment = idf;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      IdeNotificationsFragment idf = this.fragment;
      IdePushPresenter presenter = idf.presenter;
      presenter.discardChanges();
   }
}
