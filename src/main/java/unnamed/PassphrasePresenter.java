/*
 * Shows the hotspot passphrase on its view. updatePassphrase reads the password from the hotspot
 * reader and falls back to a dashes placeholder when the password is empty. Successful
 * getHotspotInfo or setHotspotInfo responses from the event bus trigger the same refresh. The view
 * must be set before either path runs.
 */
package unnamed;

import com.gm.gemini.model.VehicleRequestState;
import de.greenrobot.event.EventBus;

public final class PassphrasePresenter {

    public final EventBus eventBus;

    /**
     * Must be assigned before updatePassphrase or any bus event, since both write to it without a
     * null check.
     */
    public PassphrasePresenter.PassphraseView view;

    private final StringResolver resources;

    private final HotspotDataReader hotspotData;

    public PassphrasePresenter(
            StringResolver resources, EventBus eventBus, HotspotDataReader hotspotData
    ) {
        this.resources = resources;
        this.eventBus = eventBus;
        this.hotspotData = hotspotData;
    }

    public final void updatePassphrase() {
        String passphrase = this.hotspotData.getPassword();
        if (StringHelper.isEmpty(passphrase))
            passphrase = this.resources.getString(R.string.global_dynamic_dashes);
        this.view.setWifiPassphrase(passphrase);
    }

    public final void onEventMainThread(DataResponse response) {
        boolean needsUpdate;
        // Command names are matched ignoring case. A missing request, a state other than SUCCEEDED
        // or any other command leaves the view untouched.
        if ((response.request != null)
            && (response.request.vehicleRequestState == VehicleRequestState.SUCCEEDED)
            && (("getHotspotInfo"
                    .equalsIgnoreCase(response.request.vehicleCommand))
                    || ("setHotspotInfo" .equalsIgnoreCase(response.request.vehicleCommand))))
            needsUpdate = true;
        else { needsUpdate = false; }
        if (needsUpdate) { updatePassphrase(); }
    }

    public static interface PassphraseView {
        public abstract void setWifiPassphrase(String passphrase);
    }

}
