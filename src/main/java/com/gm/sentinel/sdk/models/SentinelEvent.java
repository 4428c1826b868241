/*
 * Holds one event: when it occurred, its type code, the session it belongs to and a partition
 * date, filled either by the four-argument constructor or, after the empty constructor, by the
 * setters.
 */
package com.gm.sentinel.sdk.models;

/**
 * An event detected during a session, sent to the sentinel service.
 */
public class SentinelEvent {

    private long EVENT_OCCURS_TIMSTM;
    private String EVENT_TYPE_CD;
    /**
     * Names the session the event belongs to, the same kind of ID that SentinelSession keeps in
     * its field of this name.
     */
    private String DEVICE_SESSION_ID;
    private int PARTITION_DATE;

    /**
     * Leaves every field at its default (0 or null) until the setters run.
     */
    public SentinelEvent() {
    }

    public SentinelEvent(long eventOccursTimestamp, String eventTypeCode, String deviceSessionId, int partitionDate) {
        this.EVENT_OCCURS_TIMSTM = eventOccursTimestamp;
        this.EVENT_TYPE_CD = eventTypeCode;
        this.DEVICE_SESSION_ID = deviceSessionId;
        this.PARTITION_DATE = partitionDate;
    }

    public long getEVENT_OCCURS_TIMSTM() {
        return EVENT_OCCURS_TIMSTM;
    }

    public void setEVENT_OCCURS_TIMSTM(long eventOccursTimestamp) {
        this.EVENT_OCCURS_TIMSTM = eventOccursTimestamp;
    }

    public String getEVENT_TYPE_CD() {
        return EVENT_TYPE_CD;
    }

    public void setEVENT_TYPE_CD(String eventTypeCode) {
        this.EVENT_TYPE_CD = eventTypeCode;
    }

    public String getDEVICE_SESSION_ID() {
        return DEVICE_SESSION_ID;
    }

    public void setDEVICE_SESSION_ID(String deviceSessionId) {
        this.DEVICE_SESSION_ID = deviceSessionId;
    }

    public int getPARTITION_DATE() {
        return PARTITION_DATE;
    }

    public void setPARTITION_DATE(int partitionDate) {
        this.PARTITION_DATE = partitionDate;
    }
}
