package com.gm.gemini.model;

/**
 * The Wi-Fi data plan properties carried in a marketing category's property map. Dates are kept
 * as the received text.
 */
public class WifiMarketingProperty {

    private String prodName;
    private String goodThruDate;
    private String replenishDate;
    private boolean autoRenewFlag;

    public String getProdName() {
        return this.prodName;
    }

    public String getGoodThruDate() {
        return this.goodThruDate;
    }

    public String getReplenishDate() {
        return this.replenishDate;
    }

    public boolean isAutoRenewFlagEnabled() {
        return this.autoRenewFlag;
    }
}
