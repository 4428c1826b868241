package com.gm.sentinel.enums;

/**
 * Charge state of the phone's battery as far as monitoring is concerned.
 */
public enum BatteryState {
    BATTERY_LOW,
    BATTERY_OKAY,
    POWER_CONNECTED,
    UNKNOWN
}
