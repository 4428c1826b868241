/*
 * Body for the sendData call: each constructor fills one of events, sessions, user or sensors and
 * leaves the rest null, and only events has accessors.
 */
package com.gm.sentinel.sdk.models;

import java.util.List;

public class SentinelRequestWrapper {

    private List<SentinelEvent> events;

    private List<SentinelSession> sessions;

    private SentinelUser user;

    private SentinelData sensors;

    public SentinelRequestWrapper(SentinelUser user){
        this.user = user;
    }

    public SentinelRequestWrapper(SentinelData sensors){
        this.sensors = sensors;
    }

    public SentinelRequestWrapper(List<SentinelEvent> events) {
        this.events = events;
    }

    /**
     * The boolean is unused and only keeps this signature apart from the events constructor, since
     * both take a List.
     */
    public SentinelRequestWrapper(List<SentinelSession> sessions, boolean session) {
        this.sessions = sessions;
    }

    public List<SentinelEvent> getEvents() {
        return events;
    }

    public void setEvents(List<SentinelEvent> events) {
        this.events = events;
    }
}
