/*
 * Models a point of interest: id, name and a Data block with contact, address, coordinates,
 * merchants, features, categories, hours, ratings and links. POI methods build display strings
 * from Data, joining a street line with a "city, state zip" line, and pick the first merchant for
 * the logo. Data keeps distance in miles, and getDistanceMeters and setDistanceMeters convert it
 * through LocalizationUtil on each call. As Content, a POI reports its id and the poi item type
 * for tracking.
 */
package com.gm.onstar.remote.offers.sdk.api.model;

import com.gm.onstar.remote.offers.sdk.util.LocalizationUtil;

import java.util.Arrays;
import java.util.List;

public class POI implements Content {

    /**
     * getFullAddressString chooses between these two separators; NEW_LINE also ends the toString
     * output.
     */
    public static final String NEW_LINE = "\n";
    public static final String COMMA = ", ";

    public static final String POI_TYPE = "poi";
    private static final int METERS_PER_KILOMETER = 1000;

    public static class Data {

        /**
         * getPhoneNumber reports a phone equal to this text as no number.
         */
        private static final String INVALID_PHONE_NUMBER = "1 --";

        /**
         * Private, so callers read it only through getPhoneNumber, which filters out null and the
         * invalid marker.
         */
        private String phone;
        public String address1;
        public String address2;
        public String city;
        public String state;
        public String zipcode;
        public double latitude = Double.NaN;
        public double longitude = Double.NaN;
        public Integer offers_count;
        public Boolean featured;
        public Merchant[] merchants;
        /**
         * Holds miles, as the meter conversions below assume.
         */
        public double distance;
        public Feature[] features;
        public Category[] categories;
        public String[] offer_list;
        public int[] open_hours;
        public int[] close_hours;
        public Rating[] ratings;
        public List<DeepLink> deep_links;
        public List<MoreInformationItem> moreInformation;

        /**
         * Stores each argument as given; the int offers_count is boxed, so a Data built this way
         * never has a null count.
         */
        public Data(String phone,
                    String address1,
                    @SuppressWarnings("SameParameterValue") String address2,
                    String city,
                    String state,
                    String zipcode,
                    double latitude,
                    double longitude,
                    int offers_count,
                    Boolean featured,
                    Merchant[] merchants,
                    double distance,
                    Feature[] features,
                    Category[] categories,
                    String[] offer_list,
                    int[] open_hours,
                    int[] close_hours,
                    Rating[] ratings,
                    List<DeepLink> deep_links,
                    List<MoreInformationItem> moreInformation) {
            this.phone = phone;
            this.address1 = address1;
            this.address2 = address2;
            this.city = city;
            this.state = state;
            this.zipcode = zipcode;
            this.latitude = latitude;
            this.longitude = longitude;
            this.offers_count = offers_count;
            this.featured = featured;
            this.merchants = merchants;
            this.distance = distance;
            this.features = features;
            this.categories = categories;
            this.offer_list = offer_list;
            this.open_hours = open_hours;
            this.close_hours = close_hours;
            this.ratings = ratings;
            this.deep_links = deep_links;
            this.moreInformation = moreInformation;
        }

        /**
         * Joins feature names with bare commas and no spaces; for names Wifi and Parking the
         * result is Wifi,Parking. A null or empty array gives an empty string.
         */
        public String getFeaturesString() {
            if (features != null && features.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < features.length; i++) {
                    sb.append(features[i].name);
                    // Skips the separator after the last element, so there is no trailing comma.
                    if (i < features.length - 1) {
                        sb.append(',');
                    }
                }
                return sb.toString();
            } else {
                return "";
            }
        }

        public String getCategoriesString() {
            if (categories != null && categories.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < categories.length; i++) {
                    // Same join as getFeaturesString; StringBuilder appends a null name as the
                    // text null.
                    sb.append(categories[i].name);
                    if (i < categories.length - 1) {
                        sb.append(',');
                    }
                }
                return sb.toString();
            } else {
                return "";
            }
        }

        /**
         * @return The phone number for this POI or {@code null} if the number is null or
         * invalid.
         */
        public String getPhoneNumber() {
            return (phone == null || phone.equals(INVALID_PHONE_NUMBER)) ? null : phone;
        }

        /**
         * Converts the stored miles to kilometers, then multiplies by 1000; a conversion result of
         * 2.0 km gives 2000 meters.
         */
        public double getDistanceMeters() {
            final double distanceInKm = LocalizationUtil.convert(distance,
                    LocalizationUtil.Unit.MILE,
                    LocalizationUtil.Unit.KILOMETER);
            return distanceInKm * METERS_PER_KILOMETER;
        }

        /**
         * Inverse of getDistanceMeters: 2500 meters become 2.5 km, which convert turns into the
         * miles stored in distance.
         */
        public void setDistanceMeters(double meters) {
            final double distanceInKm = meters / 1000;
            distance = LocalizationUtil.convert(distanceInKm,
                    LocalizationUtil.Unit.KILOMETER,
                    LocalizationUtil.Unit.MILE);
        }

        @Override
        public String toString() {
            // Prints categories by name but leaves out merchants and features.
            return "Data{" +
                    "phone='" + phone + '\'' +
                    ", address1=" + address1 +
                    ", address2=" + address2 +
                    ", city=" + city +
                    ", state=" + state +
                    ", zipcode=" + zipcode +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", offers_count=" + offers_count +
                    ", featured=" + featured +
                    ", distance=" + distance +
                    ", categories=" + getCategoriesString() +
                    ", offer_list=" + Arrays.toString(offer_list) +
                    ", open_hours=" + Arrays.toString(open_hours) +
                    ", close_hours=" + Arrays.toString(close_hours) +
                    ", ratings=" + Arrays.toString(ratings) +
                    ", deep_links=" + deep_links +
                    ", moreInformation=" + moreInformation +
                    '}';
        }
    }

    public String id;

    public String name;

    public Data data;

    @Override
    public String toString() {
        // Address lines print on their own and again inside data; a newline ends the text.
        return "POI{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", address1='" + (data != null ? data.address1 : null) + '\'' +
                ", address2='" + (data != null ? data.address2 : null) + '\'' +
                ", data=" + data +
                '}' + NEW_LINE;
    }

    /**
     * @return The address's street address or {@code null}.
     */
    public String getStreetAddressString() {
        if (data == null) {
            return null;
        }

        String address;
        // address1 is used when it is non-empty; otherwise address2 is returned as it is, which
        // may be null or empty.
        if(data.address1 != null && !data.address1.isEmpty()){
            address = data.address1;
        } else {
            address = data.address2;
        }

        return address;
    }

    /**
     * @return The entire formatted address or {@code null} if the address is blank.
     */
    public String getFullAddressString(boolean useComma) {

        String streetAddress = getStreetAddressString();
        String cityStateZipAddress = getCityStateZipAddressString();
        // Each part counts only when it is non-null and non-empty.
        final boolean hasStreetAddress = streetAddress != null && !streetAddress.isEmpty();
        final boolean hasCityStateZipAddress = cityStateZipAddress != null && !cityStateZipAddress.isEmpty();

        // For street 1 Main St and city line Springfield, IL 62701, useComma gives 1 Main St,
        // Springfield, IL 62701; otherwise the two parts go on separate lines.
        if (hasStreetAddress && hasCityStateZipAddress) {
            final String stringSeparator;
            if (useComma) {
                stringSeparator = COMMA;
            } else {
                stringSeparator = NEW_LINE;
            }
            return streetAddress + stringSeparator + cityStateZipAddress;
        }

        if (hasStreetAddress) {
            return streetAddress;
        }

        // A city line without a street line is not returned; the result is null.
        return null;
    }

    private String getCityStateZipAddressString() {

        // City and state are both required; only the zipcode is optional.
        if (data == null || data.city == null || data.state == null) {
            return null;
        }

        // A null zipcode becomes empty, which leaves a trailing space after the state.
        String zipcode = data.zipcode != null ? data.zipcode : "";

        // City and state are trimmed; the zipcode is not.
        return String.format("%s, %s %s", data.city.trim(), data.state.trim(), zipcode);
    }

    /** @return Whether this Point of Interest has been featured in the feed or not. */
    public boolean isFeatured() {
        // A null Data or a null featured flag yields false.
        return data != null && data.featured != null ? data.featured : false;
    }

    /**
     * @return The POI's logo URI String or {@code null} if not found.
     */
    public String getLogoUri() {
        Merchant merchant = getMerchant();
        return merchant != null ? merchant.getIconUrl() : null;
    }

    /**
     * @return The POI's {@link Merchant} or {@code null}
     * if none found.
     */
    public Merchant getMerchant() {
        // Only the first merchant is considered, and only if its data is set; any others are
        // ignored.
        if (data != null && data.merchants != null && data.merchants.length > 0) {
            Merchant merchant = data.merchants[0];
            if (merchant.data == null) {
                return null;
            }
            return merchant;
        }
        return null;
    }

    /**
     * @return The number of Offers associated with the POI.
     */
    public int getOffersCount(){
        // A null Data or a null count gives 0.
        if (data != null && data.offers_count != null) {
            return data.offers_count;
        }
        return 0;
    }

    @Override
    public String getId(){
        return id;
    }

    @Override
    public String getItemType() {
        // Tracking copies this into item_type for every POI.
        return POI_TYPE;
    }
}
