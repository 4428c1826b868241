/*
 * Flattens an owner center service dealer for a vehicle into one gmoc_dealer row. The constructor
 * copies the dealer's top-level values, then reads the optional general contact, geolocation and
 * address objects, each only when it is present. The address is first turned into a Gson JSON
 * tree, and its properties are read by name through text. The getters return the stored columns,
 * and there are no setters, so a changed dealer is stored by building a new row.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.GmocDealer;
import com.gm.gmoc.dealer.Dealer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored dealer of the owner center service for a vehicle, with its contact numbers, location
 * and address flattened into columns.
 */
@Table(name = "gmoc_dealer")
public class PersistedGmocDealer extends ModelBase implements GmocDealer {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "dealer_id")
    private String dealerId;
    @Column(name = "bac")
    private String bac;
    @Column(name = "cadc")
    private String cadc;
    @Column(name = "dealer_name")
    private String dealerName;
    @Column(name = "preferred_dealer_id")
    private String preferredDealerId;
    @Column(name = "mobile")
    private String mobile;
    @Column(name = "phone1")
    private String phone1;
    @Column(name = "phone2")
    private String phone2;
    @Column(name = "phone3")
    private String phone3;
    /**
     * Stays 0.0, as does longitude, when the dealer has no geolocation, so a missing location
     * reads as 0,0.
     */
    @Column(name = "latitude")
    private double latitude;
    @Column(name = "longitude")
    private double longitude;
    /**
     * This and the address columns after it, apart from country_code, stay null when the dealer
     * has no address or the property is missing from it.
     */
    @Column(name = "address_id")
    private String addressId;
    @Column(name = "address_line1")
    private String addressLine1;
    @Column(name = "address_line2")
    private String addressLine2;
    @Column(name = "address_line3")
    private String addressLine3;
    @Column(name = "postal_code")
    private String postalCode;
    @Column(name = "postal_code_extension")
    private String postalCodeExtension;
    @Column(name = "city_subdivision_name")
    private String citySubdivisionName;
    @Column(name = "city_name")
    private String cityName;
    @Column(name = "county_subdivision_name")
    private String countySubdivisionName;
    @Column(name = "country_subdivision_code")
    private String countrySubdivisionCode;
    /**
     * Filled from the dealer's getCountryCode after the address block, not from the address tree,
     * so it is set even when the address is null.
     */
    @Column(name = "country_code")
    private String countryCode;
    @Column(name = "address_type")
    private String addressType;
    @Column(name = "country_iso")
    private String countryIso;
    /**
     * Both favorite flags are copied independently, so a row can be marked favorite for service
     * and for sales at once.
     */
    @Column(name = "favorite_service_dealer")
    private boolean favoriteServiceDealer;
    @Column(name = "favorite_sales_dealer")
    private boolean favoriteSalesDealer;
    /**
     * A copy of the dealer's list, or null when the dealer has none; getServices returns this list
     * itself.
     */
    @Column(name = "services")
    private List<String> services;

    public PersistedGmocDealer() {
    }

    /**
     * The address properties are read by their JSON names (id, addressLine1, addressLine2,
     * addressLine3, postalCode, postalCodeExtension, citySubdivisionName, cityName,
     * countySubdivisionName, countrySubdivisionCode, countryCode, addressType, countryIso).
     */
    public PersistedGmocDealer(PersistedVehicle vehicle, Dealer dealer) {
        this.vehicle = vehicle;
        this.dealerId = dealer.id;
        this.bac = dealer.bac;
        this.cadc = dealer.cadc;
        this.dealerName = dealer.dealerName;
        this.preferredDealerId = dealer.preferredDealerId;
        // Each nested object is checked for null, so a dealer without it leaves those columns at
        // their defaults instead of throwing.
        if (dealer.generalContact != null) {
            this.mobile = dealer.generalContact.mobile;
            this.phone1 = dealer.generalContact.phone1;
            this.phone2 = dealer.generalContact.phone2;
            this.phone3 = dealer.generalContact.phone3;
        }
        if (dealer.geolocation != null) {
            this.latitude = dealer.geolocation.latitude;
            this.longitude = dealer.geolocation.longitude;
        }
        if (dealer.address != null) {
            // Converting the address to a JSON tree lets its properties be read by name through
            // text.
            JsonElement tree = new Gson().toJsonTree(dealer.address);
            // If the address does not serialize to a JSON object, an empty object is used, so
            // every lookup below returns null.
            JsonObject address = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
            this.addressId = text(address, "id");
            this.addressLine1 = text(address, "addressLine1");
            this.addressLine2 = text(address, "addressLine2");
            this.addressLine3 = text(address, "addressLine3");
            this.postalCode = text(address, "postalCode");
            this.postalCodeExtension = text(address, "postalCodeExtension");
            this.citySubdivisionName = text(address, "citySubdivisionName");
            this.cityName = text(address, "cityName");
            this.countySubdivisionName = text(address, "countySubdivisionName");
            this.countrySubdivisionCode = text(address, "countrySubdivisionCode");
            this.addressType = text(address, "addressType");
            this.countryIso = text(address, "countryIso");
        }
        this.countryCode = dealer.getCountryCode();
        this.favoriteServiceDealer = dealer.favoriteServiceDealer;
        this.favoriteSalesDealer = dealer.favoriteSalesDealer;
        // Copying the list means later changes to the dealer's list do not reach this row; null
        // stays null.
        this.services = dealer.services == null ? null : new ArrayList<>(dealer.services);
    }

    /**
     * Returns null when the property is absent or JSON null; otherwise it returns the property's
     * string form, so a number 12 becomes "12". A nested object gives no string and makes
     * getAsString throw.
     */
    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    @Override
    public String getDealerId() {
        return this.dealerId;
    }

    @Override
    public String getBac() {
        return this.bac;
    }

    @Override
    public String getCadc() {
        return this.cadc;
    }

    @Override
    public String getDealerName() {
        return this.dealerName;
    }

    @Override
    public String getPreferredDealerId() {
        return this.preferredDealerId;
    }

    @Override
    public String getMobile() {
        return this.mobile;
    }

    @Override
    public String getPhone1() {
        return this.phone1;
    }

    @Override
    public String getPhone2() {
        return this.phone2;
    }

    @Override
    public String getPhone3() {
        return this.phone3;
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
    public String getAddressId() {
        return this.addressId;
    }

    @Override
    public String getAddressLine1() {
        return this.addressLine1;
    }

    @Override
    public String getAddressLine2() {
        return this.addressLine2;
    }

    @Override
    public String getAddressLine3() {
        return this.addressLine3;
    }

    @Override
    public String getPostalCode() {
        return this.postalCode;
    }

    @Override
    public String getPostalCodeExtension() {
        return this.postalCodeExtension;
    }

    @Override
    public String getCitySubdivisionName() {
        return this.citySubdivisionName;
    }

    @Override
    public String getCityName() {
        return this.cityName;
    }

    @Override
    public String getCountySubdivisionName() {
        return this.countySubdivisionName;
    }

    @Override
    public String getCountrySubdivisionCode() {
        return this.countrySubdivisionCode;
    }

    @Override
    public String getCountryCode() {
        return this.countryCode;
    }

    @Override
    public String getAddressType() {
        return this.addressType;
    }

    @Override
    public String getCountryIso() {
        return this.countryIso;
    }

    @Override
    public boolean isFavoriteServiceDealer() {
        return this.favoriteServiceDealer;
    }

    @Override
    public boolean isFavoriteSalesDealer() {
        return this.favoriteSalesDealer;
    }

    /**
     * May return null, unlike the Family Link notification getter, which substitutes an empty
     * list.
     */
    @Override
    public List<String> getServices() {
        return this.services;
    }
}
