/*
 * Classifies the selected vehicle's plan by reading the planType property of its ADDL marketing
 * category. isMet requires the subscription condition and a plan type equal to "NBM", ignoring
 * case. hasEligiblePlan accepts "NBM" or "Legacy" plans, then asks the data service whether the
 * vehicle has the category set that goes with that plan type. Both return false when no vehicle is
 * selected.
 */
package unnamed;

import com.gm.gemini.model.CategoryCode;
import com.gm.gemini.model.MarketingCategory;
import com.gm.gemini.model.OnStarNbmMarketingProperty;
import com.gm.gemini.model.Vehicle;

public final class NbmPlanCondition implements Condition {
    /**
     * Category set checked for a "Legacy" plan; it has three codes.
     */
    protected static final CategoryCode[] defaultCategories;
    /**
     * Category set checked for an "NBM" plan: the legacy codes plus MYBRAND.
     */
    protected static final CategoryCode[] nbmCategories;
    private final OnStarSubscribedCondition subscription;
    private final VehicleDataService marketingInfo;
    
    static {
        defaultCategories = new CategoryCode[] { CategoryCode.ESSENTIALS, CategoryCode.DATA, CategoryCode.UFR };
        nbmCategories = new CategoryCode[] { CategoryCode.ESSENTIALS, CategoryCode.DATA, CategoryCode.MYBRAND, CategoryCode.UFR };
    }
    
    public NbmPlanCondition(final OnStarSubscribedCondition subscription, final VehicleDataService marketingInfo) {
        this.subscription = subscription;
        this.marketingInfo = marketingInfo;
    }
    
    @Override
    public final boolean isMet() {
        if (this.subscription.isMet()) {
            final Vehicle currentVehicle = this.marketingInfo.getSelectedVehicle();
            // A null vehicle gives false without reading any marketing data. Putting the constant
            // first in equalsIgnoreCase also makes a null plan type simply fail to match.
            if (currentVehicle != null ? "NBM".equalsIgnoreCase(this.getPlanType(currentVehicle)) : false) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean hasEligiblePlan() {
        final Vehicle currentVehicle = this.marketingInfo.getSelectedVehicle();
        if (currentVehicle != null) {
            final String planType = this.getPlanType(currentVehicle);
            final boolean equalsIgnoreCase = "NBM".equalsIgnoreCase(planType);
            final boolean b = equalsIgnoreCase || "Legacy".equalsIgnoreCase(planType);
            boolean eligible = false;
            if (b) {
                // Plan names match case-insensitively. For example, "legacy" selects
                // defaultCategories and "Nbm" selects nbmCategories.
                final CategoryCode[] categories = equalsIgnoreCase ? NbmPlanCondition.nbmCategories : NbmPlanCondition.defaultCategories;
                eligible = this.marketingInfo.hasCategory(currentVehicle, categories);
            }
            return eligible;
        }
        return false;
    }
    
    private String getPlanType(final Vehicle vehicle) {
        final MarketingCategory marketingCategory = this.marketingInfo.getMarketingCategory(CategoryCode.ADDL, vehicle);
        String s;
        // A missing category or property map yields a string that matches neither plan name, so
        // both callers end up false.
        if (marketingCategory == null || marketingCategory.getPropertyMap() == null) {
            s = "";
        }
        else {
            final OnStarNbmMarketingProperty onStarNbmMarketingProperty = marketingCategory.getPropertyMap().toModel(OnStarNbmMarketingProperty.class);
            if (onStarNbmMarketingProperty != null) {
                // Returned as is; callers compare it case-insensitively with the constant on the
                // left.
                return onStarNbmMarketingProperty.getPlanType();
            }
            s = "";
        }
        return s;
    }
}
