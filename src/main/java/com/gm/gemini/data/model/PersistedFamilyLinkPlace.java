/*
 * Maps a Family Link place of an account to a family_link_place row and also lets it be written to
 * an Android Parcel. Its values arrive through copyFields, which the constructor calls and which
 * can also refresh an existing row in place. writeToParcel writes only the place values, not the
 * account link.
 */
package com.gm.gemini.data.model;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.FamilyLinkPlace;

/**
 * A stored Family Link place (a boundary around a location) of an account.
 */
@SuppressLint("ParcelCreator")
@Table(name = "family_link_place")
public class PersistedFamilyLinkPlace extends ModelBase implements FamilyLinkPlace {
    @Column(name = "account")
    public PersistedAccount account;
    @Column(name = "uid")
    private String uid;
    @Column(name = "nickname")
    private String nickname;
    @Column(name = "address")
    private String address;
    @Column(name = "latitude")
    private double latitude;
    @Column(name = "longitude")
    private double longitude;
    /**
     * Stored as given; its unit is held in unit_of_measure, so the two must be read together.
     */
    @Column(name = "radius")
    private double radius;
    @Column(name = "unit_of_measure")
    private String unitOfMeasure;

    public PersistedFamilyLinkPlace() {
    }

    public PersistedFamilyLinkPlace(PersistedAccount account, FamilyLinkPlace place) {
        this.account = account;
        copyFields(place);
    }

    /** Copies the place's values onto this row; the account link is kept. */
    public void copyFields(FamilyLinkPlace place) {
        this.uid = place.getUid();
        this.nickname = place.getNickname();
        this.address = place.getAddress();
        this.latitude = place.getLatitude();
        this.longitude = place.getLongitude();
        this.radius = place.getRadius();
        this.unitOfMeasure = place.getUnitOfMeasure();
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

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes uid, nickname, address, latitude, longitude, radius and unit of measure in that
     * order; any reader must read them back in exactly this order and with the same types.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uid);
        parcel.writeString(this.nickname);
        parcel.writeString(this.address);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeDouble(this.radius);
        parcel.writeString(this.unitOfMeasure);
    }
}
