package com.gm.gmoc.dealer;

import com.gm.gmoc.model.Address;

import java.util.List;

/**
 * A dealer as returned by the GMOC dealer service.
 */
public class Dealer {

    public String id;
    public String bac;
    public String cadc;
    public String dealerName;
    public String preferredDealerId;
    public GeneralContact generalContact;
    public Geolocation geolocation;
    public Address address;
    public boolean favoriteSalesDealer;
    public boolean favoriteServiceDealer;
    /**
     * Names of what the dealer offers; a ContractType is supported when its name is listed.
     */
    public List<String> services;

    public String getBac() {
        return this.bac;
    }

    public String getCadc() {
        return this.cadc;
    }

    public String getPreferredDealerId() {
        return this.preferredDealerId;
    }

    /**
     * The address's country code, or null without an address.
     */
    public String getCountryCode() {
        return this.address != null ? this.address.countryCode : null;
    }

    public boolean hasPhone() {
        return getPhone() != null;
    }

    /**
     * The first non-empty number of phone1, phone2, phone3 and mobile, or null when there is none.
     */
    public String getPhone() {
        if (this.generalContact == null) {
            return null;
        }
        String[] numbers = {this.generalContact.phone1, this.generalContact.phone2, this.generalContact.phone3, this.generalContact.mobile};
        for (String number : numbers) {
            if (number != null && !number.isEmpty()) {
                return number;
            }
        }
        return null;
    }

    /**
     * True when the services list the contract type's name, ignoring case.
     */
    public boolean supportsContractType(ContractType contractType) {
        if (this.services != null) {
            for (String service : this.services) {
                if (contractType.name().equalsIgnoreCase(service)) {
                    return true;
                }
            }
        }
        return false;
    }

    public enum ContractType {
        SALES,
        SERVICE
    }

    public static class GeneralContact {
        public String mobile;
        public String phone1;
        public String phone2;
        public String phone3;
    }

    public static class Geolocation {
        public double latitude;
        public double longitude;
    }
}
