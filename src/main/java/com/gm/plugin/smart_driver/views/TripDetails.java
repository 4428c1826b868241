package com.gm.plugin.smart_driver.views;

import android.os.Parcel;
import android.os.Parcelable;

import com.gm.gemini.model.SmartDriverTripInfo;

import org.joda.time.DateTimeZone;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The texts and records of one smart driver trip, passed between screens under "TRIP_DETAILS".
 * The trip records travel through the parcel as list values, so they must be parcelable or
 * serializable.
 */
public class TripDetails implements Parcelable {

    public static final Creator<TripDetails> CREATOR = new Creator<TripDetails>() {

        @Override
        public TripDetails createFromParcel(Parcel in) {
            return new TripDetails(in);
        }

        @Override
        public TripDetails[] newArray(int size) {
            return new TripDetails[size];
        }
    };

    public final ComprehensiveScoreDetails scoreDetails;
    public final String date;
    public final String time;
    public final String averageScore;
    public final List<SmartDriverTripInfo> trips;
    public final List<String> entries;
    public final String duration;
    private final boolean otherTimeZone;

    /**
     * tripInfo holds the "TripStart" and "TripEnd" records; their time offsets decide
     * isOtherTimeZone.
     */
    public TripDetails(ComprehensiveScoreDetails scoreDetails, String date, String time, String averageScore, List<SmartDriverTripInfo> trips, List<String> entries, String duration, Map<String, SmartDriverTripInfo> tripInfo) {
        this.scoreDetails = scoreDetails;
        this.date = date;
        this.time = time;
        this.averageScore = averageScore;
        this.trips = trips;
        this.entries = entries;
        this.duration = duration;
        this.otherTimeZone = isOtherZone(tripInfo.get("TripStart")) || isOtherZone(tripInfo.get("TripEnd"));
    }

    protected TripDetails(Parcel in) {
        this.scoreDetails = in.readParcelable(ComprehensiveScoreDetails.class.getClassLoader());
        this.date = in.readString();
        this.time = in.readString();
        this.averageScore = in.readString();
        ArrayList<SmartDriverTripInfo> tripList = null;
        if (in.readByte() != 0) {
            tripList = new ArrayList<>();
            in.readList(tripList, TripDetails.class.getClassLoader());
        }
        this.trips = tripList;
        this.entries = in.createStringArrayList();
        this.duration = in.readString();
        this.otherTimeZone = in.readByte() != 0;
    }

    /**
     * True when the trip started or ended in a time zone whose current offset differs from the
     * device's.
     */
    public boolean isOtherTimeZone() {
        return otherTimeZone;
    }

    /**
     * A missing record or an offset that is not a zone id such as "-05:00" counts as the
     * device's own zone.
     */
    private static boolean isOtherZone(SmartDriverTripInfo tripInfo) {
        if (tripInfo == null || tripInfo.getTimeOffset() == null) {
            return false;
        }
        final DateTimeZone tripZone;
        try {
            tripZone = DateTimeZone.forID(tripInfo.getTimeOffset().trim());
        } catch (IllegalArgumentException e) {
            return false;
        }
        final long now = System.currentTimeMillis();
        return tripZone.getOffset(now) != DateTimeZone.getDefault().getOffset(now);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(scoreDetails, flags);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(averageScore);
        dest.writeByte((byte) (trips != null ? 1 : 0));
        if (trips != null) {
            dest.writeList(trips);
        }
        dest.writeStringList(entries);
        dest.writeString(duration);
        dest.writeByte((byte) (otherTimeZone ? 1 : 0));
    }
}
