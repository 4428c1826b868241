/*
 * Dialog click handler that ignores which button was pressed and tells the owner block's presenter
 * to discard the pending hotspot edit, which also navigates back.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.plugin.wifi.ui.fullscreen.EditHotspotInfoBlock;

public final class DiscardDialogListener implements DialogInterface.OnClickListener {
    private final EditHotspotInfoBlock owner;

    public DiscardDialogListener(EditHotspotInfoBlock owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.owner.presenter.onDiscardClicked();
    }
}
