/*
 * Handles the download manual button: it logs the download analytics event, then asks the
 * presenter to show its download dialog.
 */
package unnamed;

import android.view.View;

final class DownloadClickListener implements View.OnClickListener {
   private final OwnerManualFragment owner;

   @Override
   public final void onClick(View view) {
      OwnerManualFragment owner = this.owner;
      MessengerAnalytics.trackEvent(R.string.analytics_manual_download);
      owner.presenter.showDownloadDialog();
   }

   DownloadClickListener(OwnerManualFragment ownerManualFragment) {
      this.owner = ownerManualFragment;
   }
}
