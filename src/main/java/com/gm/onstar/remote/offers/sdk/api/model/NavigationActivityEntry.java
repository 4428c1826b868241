package com.gm.onstar.remote.offers.sdk.api.model;

import java.util.Date;

/** Represents a user navigation activity with a POI. */
public class NavigationActivityEntry extends ActivityEntry {

    public String id;

    @SuppressWarnings("UnusedDeclaration")
    public Date expires_at;

    @SuppressWarnings("UnusedDeclaration")
    public NavigationActivityEntryData data = new NavigationActivityEntryData();

    private static final String STATE_NAVIGATE = "navigate";

    public static class NavigationActivityEntryData extends ActivityEntryData {
        public String latitude;
        public String longitude;
        public POI poi;
    }

    /** Create an empty object. */
    public NavigationActivityEntry() {
        // override params
        data.state = STATE_NAVIGATE;
        // Every new entry starts in the navigate state with the in-progress substate.
        data.subState = SUBSTATE_IN_PROGRESS;
    }

    /** @return Whether this activity has expired or not. */
    public boolean isExpired() {
        // expires_at must be set before this is called. An entry counts as expired from the expiry
        // millisecond itself, because equal times return true.
        long expiryTimestamp = expires_at.getTime();
        long timeNow = System.currentTimeMillis();
        return (timeNow - expiryTimestamp) >= 0;
    }
}
