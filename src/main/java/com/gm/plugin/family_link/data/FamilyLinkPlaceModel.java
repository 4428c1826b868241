/*
 * An immutable value holding a place's id, nickname, address, coordinates, boundary radius and
 * unit, exposed through the FamilyLinkPlace getters. It is carried between Android components as a
 * Parcelable: writeToParcel writes the seven fields in declaration order and CREATOR reads them
 * back in that same order, so the two must always change together.
 */
package com.gm.plugin.family_link.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.gm.gemini.model.FamilyLinkPlace;

/**
 * A Family Link place being created or edited: where it is, what it is called, and the radius of
 * its boundary in unitOfMeasure.
 */
public class FamilyLinkPlaceModel implements FamilyLinkPlace {
    public static final Parcelable.Creator<FamilyLinkPlaceModel> CREATOR = new Parcelable.Creator<FamilyLinkPlaceModel>() {
        @Override
        public FamilyLinkPlaceModel createFromParcel(Parcel parcel) {
            // The reads must match writeToParcel exactly: three strings, three doubles, then one
            // string. Swapping or dropping one shifts every later value into the wrong field, for
            // example a nickname ending up as the address.
            return new FamilyLinkPlaceModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readString());
        }

        @Override
        public FamilyLinkPlaceModel[] newArray(int size) {
            return new FamilyLinkPlaceModel[size];
        }
    };

    private final String uid;
    private final String nickname;
    private final String address;
    private final double latitude;
    private final double longitude;
    /**
     * A plain number; unitOfMeasure says how to read it, and this class does no conversion.
     */
    private final double radius;
    private final String unitOfMeasure;

    public FamilyLinkPlaceModel(String uid, String nickname, String address, double latitude, double longitude, double radius, String unitOfMeasure) {
        this.uid = uid;
        this.nickname = nickname;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.unitOfMeasure = unitOfMeasure;
    }

    @Override
    public String getUid() {
        return this.uid;
    }

    @Override
    public String getNickname() {
        return this.nickname;
    }

    @Override
    public String getAddress() {
        return this.address;
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public double getRadius() {
        return this.radius;
    }

    @Override
    public String getUnitOfMeasure() {
        return this.unitOfMeasure;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Any of the four strings may be null, because Parcel.writeString and readString carry
        // null through unchanged.
        parcel.writeString(this.uid);
        parcel.writeString(this.nickname);
        parcel.writeString(this.address);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeDouble(this.radius);
        parcel.writeString(this.unitOfMeasure);
    }
}
