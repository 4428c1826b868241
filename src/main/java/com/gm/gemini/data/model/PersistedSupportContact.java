/*
 * Stores only a support contact's type for a vehicle, copied from a SupportContact and returned by
 * getName.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.SupportContact;
import com.gm.onstar.sdk.enums.SupportContactType;

/**
 * A stored support contact of a vehicle; a vehicle has one row per contact type.
 */
@Table(name = "support_contact")
public class PersistedSupportContact extends ModelBase implements SupportContact {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    /**
     * Holds a value of the SDK's support contact type. The field called name carries that type,
     * and the constructor takes it as it is from the source.
     */
    @Column(name = "name")
    private SupportContactType name;

    public PersistedSupportContact() {
    }

    public PersistedSupportContact(SupportContact supportContact, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        this.name = supportContact.getName();
    }

    @Override
    public SupportContactType getName() {
        return this.name;
    }
}
