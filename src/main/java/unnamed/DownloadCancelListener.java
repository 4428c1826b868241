/*
 * Runs when the download progress dialog is cancelled: it stops the presenter's asset loader, then
 * leaves the manual screen through closeManual.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnCancelListener {
   private final OwnerManualFragment owner;

   DownloadCancelListener(OwnerManualFragment ownerManualFragment) {
      this.owner = ownerManualFragment;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      OwnerManualFragment owner = this.owner;
      owner.presenter.assetLoader.cancel();
      owner.closeManual();
   }
}
