/*
 * Carries seven display strings, a fuel economy flag, a description resource and a monthly flag
 * between screens as a Parcelable. The parcel holds them in a fixed order: the seven strings, the
 * fuel economy byte, the description int, then the monthly byte. writeToParcel and the Parcel
 * constructor must keep that same order, or each field after a mismatch reads another's value.
 */
package com.gm.plugin.smart_driver.views;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The per-behaviour figures behind a smart driver score, as display texts. Every figure starts
 * as the placeholder text until it is filled in.
 */
public class ComprehensiveScoreDetails implements Parcelable {

    public static final Creator<ComprehensiveScoreDetails> CREATOR = new Creator<ComprehensiveScoreDetails>() {

        @Override
        public ComprehensiveScoreDetails createFromParcel(Parcel in) {
            return new ComprehensiveScoreDetails(in);
        }

        @Override
        public ComprehensiveScoreDetails[] newArray(int size) {
            return new ComprehensiveScoreDetails[size];
        }
    };

    public String hardBrakeCount;
    public String hardAccelerationCount;
    public String lateNightMiles;
    public String totalMiles;
    public String fuelEconomy;
    public String averageSpeed;
    public String speedOverThreshold;
    /**
     * Final, so it is fixed at construction; showing or hiding fuel economy later needs a new
     * object.
     */
    public final boolean fuelEconomyShown;
    /** A string resource describing the period, or -1 for none. */
    public int descriptionRes = -1;
    /**
     * Starts false and is never set inside this class.
     */
    public boolean isMonthlyReport;

    /**
     * After this constructor descriptionRes stays -1 and isMonthlyReport false until a caller sets
     * them.
     */
    public ComprehensiveScoreDetails(String placeholder, boolean fuelEconomyShown) {
        this.hardBrakeCount = placeholder;
        this.hardAccelerationCount = placeholder;
        this.lateNightMiles = placeholder;
        this.totalMiles = placeholder;
        this.fuelEconomy = placeholder;
        this.averageSpeed = placeholder;
        this.speedOverThreshold = placeholder;
        this.fuelEconomyShown = fuelEconomyShown;
    }

    protected ComprehensiveScoreDetails(Parcel in) {
        this.hardBrakeCount = in.readString();
        this.hardAccelerationCount = in.readString();
        this.lateNightMiles = in.readString();
        this.totalMiles = in.readString();
        this.fuelEconomy = in.readString();
        this.averageSpeed = in.readString();
        this.speedOverThreshold = in.readString();
        // Any nonzero byte reads as true.
        this.fuelEconomyShown = in.readByte() != 0;
        this.descriptionRes = in.readInt();
        this.isMonthlyReport = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order of the Parcel constructor.
        dest.writeString(hardBrakeCount);
        dest.writeString(hardAccelerationCount);
        dest.writeString(lateNightMiles);
        dest.writeString(totalMiles);
        dest.writeString(fuelEconomy);
        dest.writeString(averageSpeed);
        dest.writeString(speedOverThreshold);
        // Each boolean goes into the parcel as one byte, 1 or 0.
        dest.writeByte((byte) (fuelEconomyShown ? 1 : 0));
        dest.writeInt(descriptionRes);
        dest.writeByte((byte) (isMonthlyReport ? 1 : 0));
    }
}
