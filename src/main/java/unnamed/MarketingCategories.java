/*
 * Holds a vehicle's marketing categories as plain data: the outer object wraps a list of Category
 * objects, and each Category is a read-only carrier whose getters return its private fields
 * through the MarketingCategory interface.
 */
package unnamed;

import com.gm.gemini.model.CategoryCode;
import com.gm.gemini.model.MarketingCategory;
import com.gm.gemini.model.MarketingProduct;
import com.gm.gemini.model.MarketingService;
import com.gm.gemini.model.PropertyMap;

import java.util.List;

/**
 * The marketing categories of a vehicle as the service returns them.
 */
public class MarketingCategories {
    /**
     * No default is assigned, so the list stays null until something sets it.
     */
    public List<Category> marketingCategory;

    /**
     * One category of the vehicle's plans: its products, their services and its properties.
     */
    public static class Category implements MarketingCategory {
        /**
         * Each field is private with no setter, and its getter hands it back unchanged.
         */
        private CategoryCode categoryCode;
        private MarketingProduct.MarketingProducts marketingCategoryProducts;
        private MarketingService.MarketingServices marketingCategoryService;
        /**
         * False unless set.
         */
        private boolean isMarketable;
        private PropertyMap propertyMap;
        private String segmentCode;

        @Override
        public CategoryCode getCategoryCode() {
            return categoryCode;
        }

        @Override
        public MarketingProduct.MarketingProducts getMarketingCategoryProducts() {
            return marketingCategoryProducts;
        }

        @Override
        public MarketingService.MarketingServices getMarketingCategoryService() {
            return marketingCategoryService;
        }

        /**
         * Named get rather than is because it overrides the MarketingCategory interface method.
         */
        @Override
        public boolean getIsMarketable() {
            return isMarketable;
        }

        @Override
        public PropertyMap getPropertyMap() {
            return propertyMap;
        }

        @Override
        public String getSegmentCode() {
            return segmentCode;
        }
    }
}
