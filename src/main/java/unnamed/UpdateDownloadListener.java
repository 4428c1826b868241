package unnamed;

import android.content.DialogInterface;

import com.gm.plugin.owner_manual.enums.FileType;

final class UpdateDownloadListener implements DialogInterface.OnClickListener {
   private final OwnerManualFragment owner;

   UpdateDownloadListener(OwnerManualFragment ownerManualFragment) {
      this.owner = ownerManualFragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      OwnerManualPresenter ownerManualPresenter = owner.presenter;
      // Both the ZIP and PDF copies are deleted, then the manual is downloaded again and shown.
      ownerManualPresenter.fileManager.delete(FileType.ZIP);
      ownerManualPresenter.fileManager.delete(FileType.PDF);
      ownerManualPresenter.downloadAgain();
   }
}
