package com.gm.gemini.data.model;

import android.support.v4.util.Pair;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.DataDigest;
import com.gm.gemini.model.NotificationPreferences;
import com.gm.gemini.model.PhoneType;

import java.util.HashMap;
import java.util.Map;

import unnamed.NotificationSettings;

/**
 * The stored alert settings of an account for one vehicle: for each channel name, whether each
 * alert type is enabled. The VIN is stored digested like the vehicle's, so a value shorter than 20
 * characters is digested and a longer one is taken as a digest already.
 */
@Table(name = "notification_preferences")
public class PersistedNotificationPreferences extends ModelBase implements NotificationPreferences {
    @Column(name = "accountKey")
    private String accountKey;
    @Column(name = "vin")
    private String vin;
    @Column(name = "channels")
    private HashMap<String, HashMap<String, Boolean>> channels = new HashMap<>();

    public PersistedNotificationPreferences() {
    }

    public PersistedNotificationPreferences(AccountKey accountKey, NotificationSettings notificationSettings) {
        this.accountKey = accountKey == null ? null : accountKey.toString();
        String settingsVin = notificationSettings.vin;
        this.vin = settingsVin != null && settingsVin.length() < 20 ? DataDigest.digest(settingsVin) : settingsVin;
        if (notificationSettings.channels != null && notificationSettings.channels.channel != null) {
            for (NotificationSettings.Channel channel : notificationSettings.channels.channel) {
                HashMap<String, Boolean> events = new HashMap<>();
                if (channel.events != null && channel.events.event != null) {
                    for (NotificationSettings.Event event : channel.events.event) {
                        events.put(event.name, event.enabled);
                    }
                }
                this.channels.put(channel.name, events);
            }
        }
    }

    /** False when the channel or the alert type is not in the settings. */
    @Override
    public boolean getStatus(String channel, String alertType) {
        Map<String, Boolean> events = this.channels == null ? null : this.channels.get(channel);
        Boolean enabled = events == null ? null : events.get(alertType);
        return enabled != null && enabled;
    }

    /** The settings carry no phone type, so the first value is always null. */
    @Override
    public Pair<PhoneType, Boolean> getPhoneTypeAndStatus(String channel, String alertType) {
        return Pair.create(null, getStatus(channel, alertType));
    }
}
