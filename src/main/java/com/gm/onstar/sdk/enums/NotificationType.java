/*
 * Enumerates four vehicle notification kinds, each with a readable label set through its
 * DisplayName annotation.
 */
package com.gm.onstar.sdk.enums;

import unnamed.DisplayName;

public enum NotificationType {
    @DisplayName(label = "Plug-in Reminder")
    PLUGIN_REMINDER,
    @DisplayName(label = "Cold Weather")
    COLD_WEATHER,
    @DisplayName(label = "Charge Abort")
    CHARGE_ABORTED,
    @DisplayName(label = "Charge Complete")
    CHARGE_COMPLETE
}
