/*
 * Holds one marketing category row that belongs to a vehicle through its vehicle column. A row is
 * built either from a vehicle and a bare category code, or by copying every value of another
 * MarketingCategory. The getters then hand those values back unchanged, with nothing recomputed or
 * checked on the way.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.CategoryCode;
import com.gm.gemini.model.MarketingCategory;
import com.gm.gemini.model.MarketingProduct;
import com.gm.gemini.model.MarketingService;
import com.gm.gemini.model.PropertyMap;

/**
 * A stored marketing category of a vehicle. The category code is stored by name; products,
 * services and properties as JSON.
 */
@Table(name = "marketing_category")
public class PersistedMarketingCategory extends ModelBase implements MarketingCategory {
    /**
     * Stored as the id of the linked vehicle row.
     */
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "category_code")
    private CategoryCode categoryCode;
    @Column(name = "products")
    private MarketingProduct.MarketingProducts marketingCategoryProducts;
    @Column(name = "services")
    private MarketingService.MarketingServices marketingCategoryService;
    @Column(name = "is_marketable")
    private boolean isMarketable;
    @Column(name = "property_map")
    private PropertyMap propertyMap;
    @Column(name = "segment_code")
    private String segmentCode;

    public PersistedMarketingCategory() {
    }

    /**
     * Sets only the vehicle and the code. Products, services, property map and segment code stay
     * null and isMarketable stays false on a row built this way.
     */
    public PersistedMarketingCategory(PersistedVehicle vehicle, CategoryCode categoryCode) {
        this.vehicle = vehicle;
        this.categoryCode = categoryCode;
    }

    /**
     * Keeps the very objects the other category's getters return for products, services and the
     * property map; this constructor makes no copies of them.
     */
    public PersistedMarketingCategory(MarketingCategory marketingCategory, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        this.categoryCode = marketingCategory.getCategoryCode();
        this.marketingCategoryProducts = marketingCategory.getMarketingCategoryProducts();
        this.marketingCategoryService = marketingCategory.getMarketingCategoryService();
        // A primitive boolean, so the source's answer is always stored as true or false, never
        // null.
        this.isMarketable = marketingCategory.getIsMarketable();
        this.propertyMap = marketingCategory.getPropertyMap();
        this.segmentCode = marketingCategory.getSegmentCode();
    }

    @Override
    public CategoryCode getCategoryCode() {
        return this.categoryCode;
    }

    @Override
    public MarketingProduct.MarketingProducts getMarketingCategoryProducts() {
        return this.marketingCategoryProducts;
    }

    @Override
    public MarketingService.MarketingServices getMarketingCategoryService() {
        return this.marketingCategoryService;
    }

    @Override
    public boolean getIsMarketable() {
        return this.isMarketable;
    }

    @Override
    public PropertyMap getPropertyMap() {
        return this.propertyMap;
    }

    @Override
    public String getSegmentCode() {
        return this.segmentCode;
    }
}
