/*
 * Not now button of the online update dialog from OwnerManualFragment.showCachedManual; it asks
 * the presenter to clear its cache and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

final class UpdateNotNowListener implements DialogInterface.OnClickListener {
   private final OwnerManualFragment owner;

   UpdateNotNowListener(OwnerManualFragment ownerManualFragment) {
      this.owner = ownerManualFragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      owner.presenter.clearCache();
   }
}
