/*
 * Carries the body of a loyalty enrollment request: one member with names, phone numbers, postal
 * address, email, account id and the brand and source of the enrollment, all as public strings.
 */
package com.gm.gmoc.my_rewards.model;

/**
 * Enrollment request of the loyalty service: the member to enroll.
 */
public class LoyaltyMemberRequest {

    /**
     * Starts null, and nothing here creates the member, so the caller must set it before sending.
     */
    public Member member;

    public static class Member {
        /**
         * acceptTC is text, not a boolean, like every other member field.
         */
        public String acceptTC;
        public String addressLine1;
        public String addressLine2;
        public String city;
        public String countryCode;
        public String covisintId;
        public String emailAddress;
        public String enrollBrand;
        public String enrollSource;
        public String firstName;
        public String homeNumber;
        public String lastName;
        public String middleName;
        public String mobileNumber;
        public String postalCode;
        public String preferredFirstName;
        public String state;
        public String workNumber;
    }
}
