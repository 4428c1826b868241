/*
 * A hotspot's network name (SSID) and password.
 */
package com.gm.gemini.model;

public interface IHotspotInfo {

    String getSSID();

    String getPassword();
}
