package unnamed;

import android.content.DialogInterface;

/**
 * Acknowledging an owner manual message leaves the screen, which has nothing to show after it.
 */
final class MessageOkListener implements DialogInterface.OnClickListener {
   private final OwnerManualFragment owner;

   MessageOkListener(OwnerManualFragment ownerManualFragment) {
      this.owner = ownerManualFragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      owner.closeManual();
   }
}
