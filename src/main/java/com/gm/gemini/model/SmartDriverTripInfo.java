/*
 * Carries one trip action with its date, coordinates and time offset, all kept as the strings they
 * arrive as, and passes them through a Parcel. The only constructor reads a Parcel, so within this
 * code new records come only from CREATOR, and the fields have no setters.
 */
package com.gm.gemini.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One vehicle-sourced record of a Smart Driver trip: its action ("TripStart", "TripEnd", ...),
 * when and where it happened, and the vehicle's time offset at that moment.
 */
public class SmartDriverTripInfo implements Parcelable {

    public static final Parcelable.Creator<SmartDriverTripInfo> CREATOR = new Parcelable.Creator<SmartDriverTripInfo>() {
        @Override
        public SmartDriverTripInfo createFromParcel(Parcel in) {
            return new SmartDriverTripInfo(in);
        }

        @Override
        public SmartDriverTripInfo[] newArray(int size) {
            return new SmartDriverTripInfo[size];
        }
    };

    private String tripAction;
    private String actionDate;
    private String latitude;
    private String longitude;
    private String timeOffset;

    /**
     * Reads in exactly the order writeToParcel writes; since all five values are strings, a swap
     * would mix them up silently rather than fail.
     */
    private SmartDriverTripInfo(Parcel in) {
        this.tripAction = in.readString();
        this.actionDate = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.timeOffset = in.readString();
    }

    public String getTripAction() {
        return tripAction;
    }

    public String getActionDate() {
        return actionDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTimeOffset() {
        return timeOffset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor above.
        dest.writeString(tripAction);
        dest.writeString(actionDate);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(timeOffset);
    }
}
