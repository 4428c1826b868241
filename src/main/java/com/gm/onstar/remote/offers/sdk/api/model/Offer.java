/*
 * Models one offer: top-level id, name and timestamps, plus a Data block with merchant, validity,
 * images, categories and the nearest POI. Methods derive display values from Data and return null,
 * false or an empty string when Data is null. Validity checks compare the current time with the
 * optional start and end dates. getId and getItemType let an Offer feed tracking as Content. The
 * distance text needs an AccountDetailsProvider, set through setAccountDetailsProvider before
 * getFormattedDistance is called.
 */
package com.gm.onstar.remote.offers.sdk.api.model;

import com.gm.onstar.remote.offers.sdk.interfaces.AccountDetailsProvider;
import com.gm.onstar.remote.offers.sdk.util.LocalizationUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.FieldName;

@SuppressWarnings("FieldCanBeLocal")
public class Offer implements Content, Serializable {

    @SuppressWarnings("UnusedDeclaration")
    private static final String TAG = "Offer";

    public static final String OFFER_TYPE = "offer";

    public static final String FEATURED_OFFER_TYPE = "featured_offer";

    private static final String EXPIRY_DATE_FORMAT = "M/d/yyyy";

    /**
     * Used only to pass to LocalizationUtil.getDistanceAbbrev; stays null until
     * setAccountDetailsProvider is called.
     */
    private AccountDetailsProvider accountDetailsProvider;

    public static class Data implements Serializable {
        public String description;
        public Merchant merchant;
        public Validity offer_validity;
        public String title;
        public List<Location> locations;
        public Redemption redemption;
        public Boolean featured;
        public String offer_icon_hires_uri;
        public String offer_icon_uri;
        public String image_uri;
        public String image_hires_uri;
        public String terms;
        public String offer_url;
        /**
         * If either this flag or featured is true, the offer is featured; see isFeatured.
         */
        public Boolean isFeatured;
        public Boolean hideEmailOfferButton;
        public Boolean hideExpirationDate;
        public List<DeepLink> deep_links;
        public RedemptionChannels redemption_channels;
        public String pkpass_url;
        public List<Category> categories;

        /**
         * Read from the nearest_poi key; when it is null, getFormattedDistance returns an empty
         * string.
         */
        @FieldName("nearest_poi")
        public NearbyPOI nearbyPOI;

        public NearbyPOI getNearbyPOI() {
            return nearbyPOI;
        }
    }

    public void setAccountDetailsProvider(AccountDetailsProvider accountDetailsProvider) {
        this.accountDetailsProvider = accountDetailsProvider;
    }

    public String id;
    public String name;
    public Date created_at;
    public Date updated_at;

    @FieldName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "{" + " \n" +
                "id: \"" + id + "\"," + "\n" +
                "name: \"" + name + "\"," + "\n" +
                "created: \"" + created_at + "\"," + "\n" +
                "updated_at: \"" + updated_at + "\"," + "\n" +
                "data: \"" + data + "\"" + "\n" +
                "}" + "\n";
    }

    public Offer() {
    }

    public Offer(String id, String name, Date created_at, Date updated_at, Data data) {
        this.id = id;
        this.name = name;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.data = data;
    }

    public String getFormattedDistance() {
        if (getData() != null && getData().getNearbyPOI() != null) {
            // The distance comes in miles and is converted to kilometers, then to meters, because
            // getDistanceAbbrev takes meters; a conversion result of 1.5 km passes 1500.
            final double distanceInKm = LocalizationUtil.convert(getData()
                    .getNearbyPOI()
                    .getDistanceMiles(),
                    LocalizationUtil.Unit.MILE,
                    LocalizationUtil.Unit.KILOMETER);
            final double distanceInMeters = distanceInKm * 1000;
            return LocalizationUtil.getDistanceAbbrev(distanceInMeters, accountDetailsProvider);
        }

        return "";
    }

    /**
     * Falls back in this order: hi-res icon, regular icon, then the merchant's icon; returns null
     * when Data or the merchant is null.
     */
    public String getIconUrl() {
        if (data == null) {
            return null;
        }
        // The literal text "null" counts as absent, just like a real null.
        if (data.offer_icon_hires_uri != null && !data.offer_icon_hires_uri.equals("null")) {
            return data.offer_icon_hires_uri;
        }
        if (data.offer_icon_uri != null && !data.offer_icon_uri.equals("null")) {
            return data.offer_icon_uri;
        }
        if (data.merchant == null) {
            return null;
        }
        return data.merchant.getIconUrl();
    }

    public String getImageUrl() {
        if (data == null) {
            return null;
        }
        if (data.image_hires_uri != null && !data.image_hires_uri.equals("null")) {
            return data.image_hires_uri;
        }
        if (data.image_uri != null && !data.image_uri.equals("null")) {
            return data.image_uri;
        }
        return null;
    }

    public boolean isFeatured() {
        if (data == null) {
            return false;
        }

        // Both flags are nullable Booleans, so each is null-checked before unboxing; either one
        // being true is enough.
        return (data.isFeatured != null && data.isFeatured)
                || (data.featured!= null &&  data.featured);
    }

    /**
     * A null validity or start date counts as already started.
     */
    private boolean hasOfferStarted() {
        if (data == null || data.offer_validity == null) {
            return true;
        }
        Date startDate = data.offer_validity.start_date;
        if (startDate == null) {
            return true;
        }
        Date currentDate = Calendar.getInstance().getTime();
        // Inclusive: at the exact start instant the offer has started.
        return currentDate.compareTo(startDate) >= 0;
    }

    /**
     * A null validity or end date means the offer never ends.
     */
    private boolean hasOfferEnded() {
        if (data == null || data.offer_validity == null) {
            return false;
        }
        Date endDate = data.offer_validity.end_date;
        if (endDate == null) {
            return false;
        }
        Date currentDate = Calendar.getInstance().getTime();
        // Also inclusive, so at the exact end instant the offer has already ended.
        return currentDate.compareTo(endDate) >= 0;
    }

    /**
     * True from the start instant up to, but not including, the end instant; with neither date set
     * it is always true.
     */
    public boolean isValid() {
        return hasOfferStarted() && !hasOfferEnded();
    }
    private static final String NON_LOCATIONAL = "nonlocational";

    public boolean isNonLocational() {
        if (data == null || data.categories == null || data.categories.size() == 0) {
            return false;
        }


        // Matches each category id against nonlocational while ignoring case; null or empty ids
        // are skipped.
        for (Category category : data.categories) {
            if (category.id != null && !category.id.isEmpty()) {
                if (category.id.equalsIgnoreCase(NON_LOCATIONAL)) {
                    return true;
                }
            }
        }

        return false;
    }

    public String getExpiresAtFormattedString() {
        // M/d/yyyy
        if (data == null || data.offer_validity == null
                || data.offer_validity.end_date == null) {
            return "";
        }
        // Formats the end date as month/day/year without leading zeros, in the default locale;
        // each call builds a new formatter.
        return new SimpleDateFormat(EXPIRY_DATE_FORMAT, Locale.getDefault()).format(data.offer_validity.end_date);
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * A featured offer reports featured_offer and any other offer reports offer; Tracking copies
     * this value into item_type.
     */
    @Override
    public String getItemType() {
        if (isFeatured()) {
            return FEATURED_OFFER_TYPE;
        }
        return OFFER_TYPE;
    }

}
