package unnamed;

import com.gm.gemini.model.IHotspotInfo;

/**
 * The vehicle hotspot's network name and password, as the vehicle reported them.
 */
public final class HotspotCredentialsInfo implements IHotspotInfo {
    private final String ssid;
    private final String password;

    public HotspotCredentialsInfo(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public final String getSSID() {
        return ssid;
    }

    @Override
    public final String getPassword() {
        return password;
    }
}
