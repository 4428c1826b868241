/*
 * Stores, in the family_link_notification table, which notification types a vehicle has for one
 * Family Link place, with the vehicle and the place each held as a link to their own rows.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.FamilyLinkNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored notification settings of a vehicle for one Family Link place (its boundary).
 */
@Table(name = "family_link_notification")
public class PersistedFamilyLinkNotification extends ModelBase implements FamilyLinkNotification {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "boundary")
    public PersistedFamilyLinkPlace boundary;
    @Column(name = "notification_types")
    private List<String> notificationTypes;

    public PersistedFamilyLinkNotification() {
    }

    public PersistedFamilyLinkNotification(PersistedVehicle vehicle, PersistedFamilyLinkPlace boundary, FamilyLinkNotification notification) {
        this.vehicle = vehicle;
        this.boundary = boundary;
        // Copying the list means later changes to the caller's list do not reach this row; a null
        // list stays null.
        this.notificationTypes = notification.getNotificationTypes() == null ? null : new ArrayList<>(notification.getNotificationTypes());
    }

    /** Never null: a row without types has an empty list. */
    @Override
    public List<String> getNotificationTypes() {
        // The empty list is new on each call and is not kept, so items added to it are lost; a
        // stored list is returned itself.
        return this.notificationTypes == null ? new ArrayList<String>() : this.notificationTypes;
    }
}
