package com.gm.gmoc.my_rewards.model;

/**
 * Answer of the loyalty service to an enrollment; a response code of "200" means enrolled.
 */
public class LoyaltyMemberEnrollmentResponse {

    private String responseCode;
    private String responseMessage;

    public String getResponseCode() {
        return this.responseCode;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }
}
