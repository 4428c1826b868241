/*
 * Click handler for the save button; it forwards to the owner block's presenter onSaveClicked,
 * which validates the fields and sends hotspot commands.
 */
package unnamed;

import android.view.View;

import com.gm.plugin.wifi.ui.fullscreen.EditHotspotInfoBlock;

public final class SaveClickListener4 implements View.OnClickListener {
    private final EditHotspotInfoBlock owner;

    @Override
    public final void onClick(View view) {
        this.owner.presenter.onSaveClicked();
    }

    public SaveClickListener4(EditHotspotInfoBlock owner) {
        this.owner = owner;
    }
}
