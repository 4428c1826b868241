/*
 * Base for activity records whose nested data carries an external id, a state and a sub-state; the
 * three constants are the sub-state values named in its comment.
 */
package com.gm.onstar.remote.offers.sdk.api.model;

public abstract class ActivityEntry {
    public static final String SUBSTATE_COMPLETED = "completed";

    public static final String SUBSTATE_IN_PROGRESS = "in-progress";

    public static final String SUBSTATE_PENDING = "pending";

    public abstract static class ActivityEntryData {
        public String externalId;

        /** navigate, etc */
        public String state;

        /** in-progress, completed, pending */
        public String subState;
    }

}
