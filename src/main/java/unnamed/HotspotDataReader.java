/*
 * Reads the current vehicle's hotspot SSID, password and status from the data manager. The vehicle
 * is looked up again on each call, so the results follow whichever vehicle is current. Each getter
 * returns null when no hotspot info or status is stored.
 */
package unnamed;

import com.gm.gemini.model.IHotspotInfo;
import com.gm.gemini.model.IHotspotStatus;
import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.HotspotStatus;

public final class HotspotDataReader {

    private final DataManager accountManager;

    public HotspotDataReader(DataManager accountManager) {
        this.accountManager = accountManager;
    }

    public final String getSsid() {
        IHotspotInfo info = this.accountManager.getHotspotInfo(getToggle());
        if (info == null) { return null; }
        return info.getSSID();
    }

    public final String getPassword() {
        IHotspotInfo info = this.accountManager.getHotspotInfo(getToggle());
        if (info == null) { return null; }
        return info.getPassword();
    }

    public final HotspotStatus getStatus() {
        IHotspotStatus status = this.accountManager.getHotspotStatus(getToggle());
        if (status == null) { return null; }
        return status.getStatus();
    }

    /**
     * Returns the data manager's current vehicle, which keys every hotspot lookup in this class.
     */
    private Vehicle getToggle() {
        return this.accountManager.getVehicle();
    }

}
