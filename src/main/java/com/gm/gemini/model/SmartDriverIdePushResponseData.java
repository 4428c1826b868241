package com.gm.gemini.model;

/**
 * The data of a Smart Driver insurance push message, read from its JSON.
 */
public class SmartDriverIdePushResponseData {

    private String vin;

    public String getVin() {
        return this.vin;
    }
}
