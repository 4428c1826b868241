package com.gm.sentinel.sdk.models;

import java.util.List;

/**
 * The account and device registered with the sentinel service.
 */
public class SentinelUser {

    private String ACCOUNT_NUMBER;
    private List<String> VINS;
    private String DEVICE_ID;

    public SentinelUser(String accountNumber, List<String> vins, String deviceId) {
        this.ACCOUNT_NUMBER = accountNumber;
        this.VINS = vins;
        this.DEVICE_ID = deviceId;
    }
}
