/*
 * Plan name, type, expiry and renewal flags with no setters, filled from a PropertyMap by toModel,
 * so each field name must match its property name.
 */
package com.gm.gemini.model;

/**
 * The OnStar plan properties carried in a marketing category's property map.
 */
public class OnStarNbmMarketingProperty {

    private String productName;
    private String planType;
    private String expirationDate;
    /**
     * Boxed, so a missing property stays null, while a missing autoRenew reads as false.
     */
    private Boolean expiringSoon;
    private boolean autoRenew;

    public String getProductName() {
        return this.productName;
    }

    public String getPlanType() {
        return this.planType;
    }

    public String getExpirationDate() {
        return this.expirationDate;
    }

    public Boolean getExpiringSoon() {
        return this.expiringSoon;
    }

    public boolean getAutoRenew() {
        return this.autoRenew;
    }
}
