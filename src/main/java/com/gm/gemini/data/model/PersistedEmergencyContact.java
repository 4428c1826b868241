/*
 * Snapshots one emergency contact of an account into an emergency_contact row linked to that
 * account. The constructor copies first name, last name and phone from the source, and the getters
 * return those copies. There are no setters, so a changed contact is stored by building a new row.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.EmergencyContact;

/**
 * A stored emergency contact of an account.
 */
@Table(name = "emergency_contact")
public class PersistedEmergencyContact extends ModelBase implements EmergencyContact {
    @Column(name = "account")
    public PersistedAccount account;
    @Column(name = "first_name")
    private String firstName;
    @Column(name = "last_name")
    private String lastName;
    /**
     * Kept as the source's text, with no parsing or formatting.
     */
    @Column(name = "phone")
    private String phone;

    public PersistedEmergencyContact() {
    }

    public PersistedEmergencyContact(EmergencyContact emergencyContact, PersistedAccount account) {
        this.account = account;
        this.firstName = emergencyContact.getFirstName();
        this.lastName = emergencyContact.getLastName();
        this.phone = emergencyContact.getPhone();
    }

    @Override
    public String getFirstName() {
        return this.firstName;
    }

    @Override
    public String getLastName() {
        return this.lastName;
    }

    @Override
    public String getPhone() {
        return this.phone;
    }
}
