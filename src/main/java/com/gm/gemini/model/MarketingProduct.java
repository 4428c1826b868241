package com.gm.gemini.model;

import java.util.ArrayList;

/**
 * A product offered in a marketing category, and whether the vehicle has it active.
 */
public class MarketingProduct {

    /** The products of one category. */
    public static class MarketingProducts extends ArrayList<MarketingProduct> {
    }

    private boolean active;

    public boolean isActive() {
        return this.active;
    }
}
