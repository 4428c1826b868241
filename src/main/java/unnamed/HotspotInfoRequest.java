package unnamed;

/**
 * Body of the command that sets the vehicle hotspot's name and password.
 */
public final class HotspotInfoRequest {
    public final String ssid;
    public final String passPhrase;

    public HotspotInfoRequest(String ssid, String passPhrase) {
        this.ssid = ssid;
        this.passPhrase = passPhrase;
    }
}
