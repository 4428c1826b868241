package com.gm.onstar.sdk.enums;

/**
 * Whether priority charging is on; the diagnostic value carries the constant name.
 */
public enum PriorityChargingStatus {
    ACTIVE,
    NOT_ACTIVE
}
