/*
 * Gathers device and app details in final fields set by the constructor and turns them into JSON
 * with Gson, which uses the field names as keys.
 */
package com.gm.energyassistant.datamodels;

import com.google.gson.Gson;

/**
 * The device and app details told to the JS.
 */
public class JsonDeviceInfo {

    /**
     * Gson writes an enum as its constant name, so browserType comes out as "ANDROID" and
     * buildType as "OMNIBUS", the only constant of each.
     */
    public enum BrowserType {
        ANDROID
    }

    public enum BuildType {
        OMNIBUS
    }

    private final BrowserType browserType;
    private final String browserVersion;
    private final BuildType buildType;
    private final String manufacturer;
    private final String model;
    private final String appVersion;
    private final String buildVersion;
    private final String osVersion;
    private final boolean sdlAvailable;

    /**
     * Arguments are stored as given; Gson by default leaves out null fields, so a null string is
     * missing from the JSON rather than written as null.
     */
    public JsonDeviceInfo(BrowserType browserType, String browserVersion, BuildType buildType, String manufacturer, String model, String appVersion, String buildVersion, String osVersion, boolean sdlAvailable) {
        this.browserType = browserType;
        this.browserVersion = browserVersion;
        this.buildType = buildType;
        this.manufacturer = manufacturer;
        this.model = model;
        this.appVersion = appVersion;
        this.buildVersion = buildVersion;
        this.osVersion = osVersion;
        this.sdlAvailable = sdlAvailable;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
