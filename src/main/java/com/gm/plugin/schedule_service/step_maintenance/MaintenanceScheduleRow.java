/*
 * Turns a MaintenanceSchedule into a display row: it copies the service items and works out the
 * localized mileage text once, at construction. As a Parcelable it writes the title, the current
 * flag and the mileage text as plain fields and the service items as one JSON string through Gson,
 * so the item type must survive a Gson round trip. The write order in writeToParcel and the read
 * order in the Parcel constructor must stay the same.
 */
package com.gm.plugin.schedule_service.step_maintenance;

import android.os.Parcel;
import android.os.Parcelable;

import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gmoc.step_maintenance.model.MaintenanceSchedule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.LocaleResolver3;
import unnamed.R;
import unnamed.StringResolver;
import unnamed.UnitSystemChecker;

/**
 * One row of the required maintenance list: a schedule (current, future or past) with its title,
 * its service items, and the vehicle's mileage it was looked up for, in the user's units.
 */
public class MaintenanceScheduleRow implements Parcelable {
    public static final Parcelable.Creator<MaintenanceScheduleRow> CREATOR = new Parcelable.Creator<MaintenanceScheduleRow>() {
        @Override
        public MaintenanceScheduleRow createFromParcel(Parcel parcel) {
            return new MaintenanceScheduleRow(parcel);
        }

        @Override
        public MaintenanceScheduleRow[] newArray(int size) {
            return new MaintenanceScheduleRow[size];
        }
    };

    /**
     * Kilometres times this factor gives miles.
     */
    static final double MILES_PER_KILOMETRE = 0.62137119;

    public final String title;
    /** Only the current schedule's row offers booking a service. */
    public final boolean isCurrent;
    /** The odometer reading with its unit, e.g. "7,671 mi"; "" when the vehicle reported none. */
    public final String mileageText;
    /**
     * Never null: both constructors put an empty list in place of a missing one.
     */
    public final List<MaintenanceSchedule.ServiceItem> serviceItems;

    public MaintenanceScheduleRow(LocaleResolver3 localeSource, UnitSystemChecker odometerSource, MaintenanceSchedule schedule,
                                  String title, Locale locale, StringResolver strings, boolean isCurrent) {
        this.title = title;
        this.isCurrent = isCurrent;
        List<MaintenanceSchedule.ServiceItem> items = schedule.getServiceItems();
        // Copied, so later changes to the schedule's list do not change the row.
        this.serviceItems = items == null ? new ArrayList<MaintenanceSchedule.ServiceItem>() : new ArrayList<>(items);
        // A locale passed in wins; null falls back to the country locale.
        this.mileageText = mileageText(odometerSource, locale != null ? locale : localeSource.getCountryLocale(), strings);
    }

    MaintenanceScheduleRow(Parcel parcel) {
        this.title = parcel.readString();
        this.isCurrent = parcel.readInt() != 0;
        this.mileageText = parcel.readString();
        // Gson returns null for a null string, which the next line turns into an empty list.
        List<MaintenanceSchedule.ServiceItem> items = new Gson().fromJson(parcel.readString(),
                new TypeToken<List<MaintenanceSchedule.ServiceItem>>() { }.getType());
        this.serviceItems = items == null ? new ArrayList<MaintenanceSchedule.ServiceItem>() : items;
    }

    private static String mileageText(UnitSystemChecker odometerSource, Locale locale, StringResolver strings) {
        // With no odometer reading the row gets an empty text and shows no mileage.
        if (!odometerSource.diagnostics.hasValue(DiagnosticsElementKey.ODOMETER)) {
            return "";
        }
        double kilometres = odometerSource.diagnostics.getNumericValue(DiagnosticsElementKey.ODOMETER);
        boolean imperial = odometerSource.usesImperialUnits();
        // The reading is taken as kilometres. The cast truncates: 12345.6 km in imperial units is
        // 12345.6 × 0.62137119 ≈ 7671.2, which gives 7671.
        long distance = (long) (imperial ? kilometres * MILES_PER_KILOMETRE : kilometres);
        // The mile abbreviation comes from a string resource, while "km" is a literal and is the
        // same in every language.
        String unit = imperial ? strings.getString(R.string.global_unit_abbreviation_mile) : "km";
        // Grouping follows the locale, so 7671 becomes "7,671" in a US locale and "7.671" in a
        // German one.
        return NumberFormat.getIntegerInstance(locale).format(distance) + " " + unit;
    }

    public int getServiceItemCount() {
        return serviceItems.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must match the read order of the Parcel constructor field by field.
        parcel.writeString(title);
        // A boolean is written as the int 1 or 0.
        parcel.writeInt(isCurrent ? 1 : 0);
        parcel.writeString(mileageText);
        parcel.writeString(new Gson().toJson(serviceItems));
    }
}
