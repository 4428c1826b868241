/*
 * Stores one Family Link contact as a row of the family_link_contact table, linked to its account.
 * A row is built from any FamilyLinkContact and refreshed through copyFields, which leaves the
 * account link alone. The row can be written to a Parcel, but only its four text fields go in; the
 * account does not.
 */
package com.gm.gemini.model;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.data.model.ModelBase;
import com.gm.gemini.data.model.PersistedAccount;

/**
 * A stored Family Link contact of an account.
 */
@SuppressLint("ParcelCreator")
@Table(name = "family_link_contact")
public class PersistedFamilyLinkContact extends ModelBase implements FamilyLinkContact {
    @Column(name = "account")
    public PersistedAccount account;
    @Column(name = "uid")
    private String uid;
    @Column(name = "full_name")
    private String fullName;
    @Column(name = "phone_number")
    private String phoneNumber;
    @Column(name = "status")
    private String status;

    /**
     * Empty constructor for the persistence library to build rows when loading them.
     */
    public PersistedFamilyLinkContact() {
    }

    public PersistedFamilyLinkContact(PersistedAccount account, FamilyLinkContact contact) {
        this.account = account;
        copyFields(contact);
    }

    /** Copies the contact's values onto this row; the account link is kept. */
    public void copyFields(FamilyLinkContact contact) {
        this.uid = contact.getUid();
        this.fullName = contact.getFullName();
        this.phoneNumber = contact.getPhoneNumber();
        // Every value is copied as given, so a null uid or status overwrites what the row held.
        this.status = contact.getStatus();
    }

    @Override
    public String getUid() {
        return this.uid;
    }

    @Override
    public String getFullName() {
        return this.fullName;
    }

    @Override
    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Same order as FamilyLinkContactModel's CREATOR reads, so the parcel reads back as that
        // class.
        parcel.writeString(this.uid);
        parcel.writeString(this.fullName);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.status);
    }
}
