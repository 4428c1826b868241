/*
 * Models the profile a silent registration sends: the OnStar account id and postal code, the
 * owner's names, and arrays of addresses and emails. All fields are public and start null, so the
 * caller fills each part.
 */
package com.gm.gmoc.profile.client.model;

/**
 * The profile sent by a silent registration: the OnStar account, its owner, addresses and
 * emails.
 */
public class SilentRegisterProfile {

    public OnStarAccount onstarAccount;
    public Owner owner;
    public Address[] addresses;
    public Email[] emails;

    public static class OnStarAccount {
        public String id;
        public String postalCode;
    }

    public static class Owner {
        public String firstName;
        public String middleName;
        public String lastName;
    }

    public static class Address {
        public String addressLine1;
        public String addressLine2;
        public String addressLine3;
        public String postalCode;
        public String postalCodeExtension;
        public String citySubdivisionName;
        public String cityName;
        public String countySubdivisionName;
        public String countrySubdivisionCode;
        public String countryCode;
        /**
         * addressType, like emailType, is a free string; no enum limits its values.
         */
        public String addressType;
    }

    public static class Email {
        public String emailAddress;
        public String emailType;
    }
}
