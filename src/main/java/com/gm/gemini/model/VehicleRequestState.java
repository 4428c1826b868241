/*
 * The lifecycle states of a vehicle request. Four of them have static checks, and CANCELLED has
 * none.
 */
package com.gm.gemini.model;

public enum VehicleRequestState {
    REQUESTING,
    IN_PROGRESS,
    SUCCEEDED,
    FAILED,
    CANCELLED;

    /**
     * Compares by identity, so a null state yields false instead of throwing; the three checks
     * below behave the same way.
     */
    public static boolean isRequesting(VehicleRequestState state) {
        return state == REQUESTING;
    }

    public static boolean isInProgress(VehicleRequestState state) {
        return state == IN_PROGRESS;
    }

    public static boolean isSucceeded(VehicleRequestState state) {
        return state == SUCCEEDED;
    }

    public static boolean isFailed(VehicleRequestState state) {
        return state == FAILED;
    }
}
