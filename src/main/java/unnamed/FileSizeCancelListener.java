package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling the download-size prompt leaves the owner manual screen, since nothing can be shown without the download.
 */
final class FileSizeCancelListener implements DialogInterface.OnClickListener {
   private final OwnerManualFragment owner;

   FileSizeCancelListener(OwnerManualFragment ownerManualFragment) {
      this.owner = ownerManualFragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      owner.closeManual();
   }
}
