/*
 * Continue button of the file-size dialog built in OwnerManualFragment.showFileSizeMessage; it
 * asks the presenter to download the manual.
 */
package unnamed;

import android.content.DialogInterface;

final class ContinueDialogListener implements DialogInterface.OnClickListener {
   private final OwnerManualFragment owner;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      owner.presenter.downloadManual();
   }

   ContinueDialogListener(OwnerManualFragment ownerManualFragment) {
      this.owner = ownerManualFragment;
   }
}
