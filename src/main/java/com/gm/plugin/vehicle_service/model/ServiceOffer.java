package com.gm.plugin.vehicle_service.model;

import java.text.NumberFormat;

/**
 * A service offer of the dealer, read from JSON by Gson: a header, a description and an optional
 * price.
 */
public class ServiceOffer {
    private String offerHeader;
    private String offerDescription;
    private Double price;

    public String getOfferHeader() {
        return offerHeader;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public boolean hasPrice() {
        return price != null;
    }

    /**
     * The price in the device's currency format, for example "$49.95"; null without a price.
     */
    public String getFormattedPrice() {
        return price == null ? null : NumberFormat.getCurrencyInstance().format(price);
    }
}
