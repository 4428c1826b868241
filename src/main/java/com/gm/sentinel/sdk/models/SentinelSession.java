/*
 * Holds one monitoring session's device ID, session ID and name, whether an event occurred, start
 * time, partition date and motion type, each filled through a setter.
 */
package com.gm.sentinel.sdk.models;

/**
 * One monitoring session of the device, sent to the sentinel service.
 */
public class SentinelSession {

    /**
     * Device ID, the event flag and the motion type have setters only, so other code can write
     * them but never read them back.
     */
    private String DEVICE_ID;
    private String DEVICE_SESSION_ID;
    private String DEVICE_SESSION_NM;
    /**
     * False until setEVENT_OCCRD_FLG(true) is called.
     */
    private boolean EVENT_OCCRD_FLG;
    /**
     * START_TMSTM and PARTITION_DATE stay 0 until set.
     */
    private long START_TMSTM;
    private int PARTITION_DATE;
    private String MOTION_TYPE;

    public void setDEVICE_ID(String deviceId) {
        this.DEVICE_ID = deviceId;
    }

    public String getDEVICE_SESSION_ID() {
        return DEVICE_SESSION_ID;
    }

    public void setDEVICE_SESSION_ID(String deviceSessionId) {
        this.DEVICE_SESSION_ID = deviceSessionId;
    }

    public String getDEVICE_SESSION_NM() {
        return DEVICE_SESSION_NM;
    }

    public void setDEVICE_SESSION_NM(String deviceSessionName) {
        this.DEVICE_SESSION_NM = deviceSessionName;
    }

    public void setEVENT_OCCRD_FLG(boolean eventOccurred) {
        this.EVENT_OCCRD_FLG = eventOccurred;
    }

    public long getSTART_TMSTM() {
        return START_TMSTM;
    }

    public void setSTART_TMSTM(long startTimestamp) {
        this.START_TMSTM = startTimestamp;
    }

    public int getPARTITION_DATE() {
        return PARTITION_DATE;
    }

    public void setPARTITION_DATE(int partitionDate) {
        this.PARTITION_DATE = partitionDate;
    }

    public void setMOTION_TYPE(String motionType) {
        this.MOTION_TYPE = motionType;
    }
}
