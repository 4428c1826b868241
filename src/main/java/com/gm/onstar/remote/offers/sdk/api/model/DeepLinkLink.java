package com.gm.onstar.remote.offers.sdk.api.model;

import java.io.Serializable;

public class DeepLinkLink implements Serializable {
    public enum Platform { ANDROID, IOS, ALL }

    public String url;

    /** Device type of this link.
     * Valid values for this property:
     * <ul>
     *     <li>all</li>
     *     <li>ios</li>
     *     <li>android</li>
     * </ul>
     */
    public String device;

    /**
     * The Android package ID for generating an Android Intent.
     */
    public String android_package_id;

    /**
     * Case is ignored when matching. Any value other than android or ios, including an unknown
     * one, maps to ALL. device must be set before this is called.
     */
    public Platform getDevice() {
        if (device.toLowerCase().equals("android")) {
            return Platform.ANDROID;
        } else if (device.toLowerCase().equals("ios")) {
            return Platform.IOS;
        } else {
            return Platform.ALL;
        }
    }
}
