package com.gm.onstar.remote.offers.sdk.api.model;

import java.io.Serializable;

/**
 * The merchant behind an offer or a point of interest.
 */
public class Merchant implements Serializable {

    public static class Data implements Serializable {
        public String name;
        public String icon_uri;
        public String icon_hires_uri;
    }

    public Data data;

    /**
     * The hi-res icon, else the standard icon; the literal text "null" counts as missing, as in
     * the offer's own icons.
     */
    public String getIconUrl() {
        if (data == null) {
            return null;
        }
        if (data.icon_hires_uri != null && !data.icon_hires_uri.equals("null")) {
            return data.icon_hires_uri;
        }
        if (data.icon_uri != null && !data.icon_uri.equals("null")) {
            return data.icon_uri;
        }
        return null;
    }
}
