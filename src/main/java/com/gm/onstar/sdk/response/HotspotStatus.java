package com.gm.onstar.sdk.response;

/**
 * Whether a vehicle's Wi-Fi hotspot is switched on, as the OnStar service reports it.
 */
public enum HotspotStatus {
    enabled,
    disabled;

    public static HotspotStatus fromBoolean(boolean isEnabled) {
        return isEnabled ? enabled : disabled;
    }
}
