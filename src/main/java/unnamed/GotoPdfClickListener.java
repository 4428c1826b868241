/*
 * Handles the go-to-PDF button by asking the presenter for the same download dialog, without
 * logging an analytics event.
 */
package unnamed;

import android.view.View;

final class GotoPdfClickListener implements View.OnClickListener {
   private final OwnerManualFragment owner;

   @Override
   public final void onClick(View view) {
      owner.presenter.showDownloadDialog();
   }

   GotoPdfClickListener(OwnerManualFragment ownerManualFragment) {
      owner = ownerManualFragment;
   }
}
