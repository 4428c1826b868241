package com.gm.sentinel.enums;

/**
 * Activities reported by activity recognition. The ordinal of each constant is the activity's
 * type code in DetectedActivity, so values()[code] maps a code to its constant.
 */
public enum SentinelActivityType {
    IN_VEHICLE,
    ON_BICYCLE,
    ON_FOOT,
    STILL,
    UNKNOWN,
    TILTING,
    /** Code 6 is not assigned to any activity. */
    UNASSIGNED,
    WALKING,
    RUNNING
}
