package com.gm.gemini.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Family Link contact being added or edited. A null uid marks a contact the service does not
 * know yet; such a contact has no status either.
 */
public class FamilyLinkContactModel implements FamilyLinkContact {
    public static final Parcelable.Creator<FamilyLinkContactModel> CREATOR = new Parcelable.Creator<FamilyLinkContactModel>() {
        @Override
        public FamilyLinkContactModel createFromParcel(Parcel parcel) {
            return new FamilyLinkContactModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public FamilyLinkContactModel[] newArray(int size) {
            return new FamilyLinkContactModel[size];
        }
    };

    private final String uid;
    private final String fullName;
    private final String phoneNumber;
    private String status;

    public FamilyLinkContactModel(String uid, String fullName, String phoneNumber) {
        this.uid = uid;
        this.fullName = fullName;
        this.phoneNumber = phoneNumber;
    }

    /** A contact as the service knows it, with its status. */
    public FamilyLinkContactModel(String uid, String fullName, String phoneNumber, String status) {
        this(uid, fullName, phoneNumber);
        this.status = status;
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
        parcel.writeString(this.uid);
        parcel.writeString(this.fullName);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.status);
    }
}
