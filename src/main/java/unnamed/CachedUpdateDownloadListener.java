package unnamed;

import android.content.DialogInterface;

/**
 * "Download" on the prompt shown over a cached manual asks the presenter to download the manual.
 */
final class CachedUpdateDownloadListener implements DialogInterface.OnClickListener {
   private final OwnerManualFragment owner;

   CachedUpdateDownloadListener(OwnerManualFragment ownerManualFragment) {
      this.owner = ownerManualFragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      owner.presenter.downloadManual();
   }
}
