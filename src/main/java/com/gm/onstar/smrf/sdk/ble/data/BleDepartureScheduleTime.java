/*
 * Holds one departure schedule entry as a Parcelable, so a list of them can travel as an Intent
 * extra. The entry keeps both the HH:MM text and its encoded bytes. The public constructor encodes
 * the time at once, so an instance built that way never lacks its encoded form. The Parcel
 * constructor restores the fields from what writeToParcel wrote.
 */
package com.gm.onstar.smrf.sdk.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.TimeOfDayEncoder;

public class BleDepartureScheduleTime implements Parcelable
{
    public final int scheduleId;
    public final String timeOfDay;
    public final byte[] encodedTimeOfDay;

    public BleDepartureScheduleTime(int scheduleId, String timeOfDay) {
        this.scheduleId = scheduleId;
        this.timeOfDay = timeOfDay;
        try {
            this.encodedTimeOfDay = TimeOfDayEncoder.encode(timeOfDay, "TimeOfDay");
        } catch (Exception e) {
            // Any failure from the encoder, for example a string like "25:99" or "7pm", surfaces
            // as this exception, so the constructor either completes fully or throws.
            throw new IllegalArgumentException("timeOfDay has to be of the HH:MM 24 Hr format");
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.scheduleId);
        dest.writeByteArray(this.encodedTimeOfDay);
        dest.writeString(this.timeOfDay);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reads int, byte array, then string, the same order writeToParcel writes them; changing the
     * order on one side only would make reads return the wrong fields.
     */
    protected BleDepartureScheduleTime(Parcel in) {
        this.scheduleId = in.readInt();
        this.encodedTimeOfDay = in.createByteArray();
        this.timeOfDay = in.readString();
    }

    public static final Parcelable.Creator<BleDepartureScheduleTime> CREATOR = new Parcelable.Creator() {
        public BleDepartureScheduleTime createFromParcel(Parcel source) {
            return new BleDepartureScheduleTime(source);
        }

        public BleDepartureScheduleTime[] newArray(int size) {
            return new BleDepartureScheduleTime[size];
        }
    };
}
