/*
 * A marketing category: its code, products, services, whether it is marketable, free-form
 * properties and a segment code.
 */
package com.gm.gemini.model;

public interface MarketingCategory {

    CategoryCode getCategoryCode();

    MarketingProduct.MarketingProducts getMarketingCategoryProducts();

    MarketingService.MarketingServices getMarketingCategoryService();

    boolean getIsMarketable();

    PropertyMap getPropertyMap();

    String getSegmentCode();
}
