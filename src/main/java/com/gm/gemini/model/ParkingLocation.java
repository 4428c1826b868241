package com.gm.gemini.model;

/**
 * Where the vehicle was parked. A cleared location keeps its record with 0.0 coordinates and
 * empty address lines.
 */
public interface ParkingLocation {

    double getLatitude();

    void setLatitude(double latitude);

    double getLongitude();

    void setLongitude(double longitude);

    String getAddressLine1();

    void setAddressLine1(String addressLine1);

    String getAddressLine2();

    void setAddressLine2(String addressLine2);

    /** True when neither coordinate is the cleared value 0.0. */
    default boolean hasLatitudeAndLongitude() {
        return getLatitude() != 0.0 && getLongitude() != 0.0;
    }

    /** True when either address line has text. */
    default boolean hasAddress() {
        return !isEmpty(getAddressLine1()) || !isEmpty(getAddressLine2());
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
