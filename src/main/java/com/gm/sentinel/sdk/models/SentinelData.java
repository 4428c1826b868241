/*
 * Holds a data string, a session id and an int partition date, all set once in the constructor and
 * exposed by no accessor.
 */
package com.gm.sentinel.sdk.models;

public class SentinelData {

    private String DATA;
    private String SESSION_ID;
    private int PARTITION_DATE;

    public SentinelData(String data, String sessionID, int partitionDate) {
        this.DATA = data;
        this.SESSION_ID = sessionID;
        this.PARTITION_DATE = partitionDate;
    }
}
