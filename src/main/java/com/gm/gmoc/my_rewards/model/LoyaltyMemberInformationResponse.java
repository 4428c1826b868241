/*
 * Holds an account's loyalty member number and its members, each with points and a status kept as
 * strings. There are no setters or constructors, so app code can only read these fields.
 */
package com.gm.gmoc.my_rewards.model;

import java.util.List;

/**
 * Loyalty information of an account: its member number and its loyalty members.
 */
public class LoyaltyMemberInformationResponse {

    private String memberNumber;
    private List<LoyaltyMember> listOfLoyaltyMembers;

    public String getMemberNumber() {
        return this.memberNumber;
    }

    public List<LoyaltyMember> getListOfLoyaltyMembers() {
        return this.listOfLoyaltyMembers;
    }

    public static class LoyaltyMember {
        private String points;
        private String status;

        public String getPoints() {
            return this.points;
        }

        public String getStatus() {
            return this.status;
        }
    }
}
