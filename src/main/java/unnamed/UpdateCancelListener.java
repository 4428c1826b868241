/*
 * Cancel button of the offline update dialog from OwnerManualFragment.showCachedManualOffline; it
 * leaves the manual screen through closeManual, which goes back in the navigator.
 */
package unnamed;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
   private final OwnerManualFragment owner;

   UpdateCancelListener(OwnerManualFragment ownerManualFragment) {
      this.owner = ownerManualFragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      owner.closeManual();
   }
}
