package com.gm.gemini.model;

import android.support.v4.util.Pair;

/**
 * The alert settings of an account for one vehicle, per delivery channel (such as "Email" or
 * "SMS") and alert type (such as "Theft Alert").
 */
public interface NotificationPreferences {

    boolean getStatus(String channel, String alertType);

    /** The phone the channel's alerts go to and whether the alert is on. */
    Pair<PhoneType, Boolean> getPhoneTypeAndStatus(String channel, String alertType);
}
