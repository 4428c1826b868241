/*
 * Keeps the status label matched to the switch: each checked change goes to the presenter's
 * updateStatusToggle, which sets the toggle and the matching enabled or disabled label.
 */
package unnamed;

import android.widget.CompoundButton;

import com.gm.plugin.wifi.ui.fullscreen.EditHotspotInfoBlock;

public final class StatusToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final EditHotspotInfoBlock owner;

    public StatusToggleListener(EditHotspotInfoBlock owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.owner.presenter.updateStatusToggle(isChecked);
    }
}
