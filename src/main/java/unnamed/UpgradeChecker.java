/*
 * Condition on the account data source's current vehicle that decides, in SafetyCardClickListener,
 * whether a tap shows the upsell screen. It reads the vehicle's UFR marketing category and scans
 * that category's products for an active one.
 */
package unnamed;

import com.gm.gemini.model.CategoryCode;
import com.gm.gemini.model.MarketingCategory;
import com.gm.gemini.model.MarketingProduct;
import com.gm.gemini.model.Vehicle;

import java.util.Iterator;

public final class UpgradeChecker implements Condition {
    private final AccountManager dataSource;

    public UpgradeChecker(AccountManager accountManager) {
        this.dataSource = accountManager;
    }

    // True unless the current vehicle has an active product in the UFR marketing category.
    @Override
    public final boolean isMet() {
        boolean z;
        Vehicle currentVehicle = this.dataSource.getCurrentVehicle();
        // No vehicle, or no category for the vehicle, leaves z false, so the condition is met.
        if (currentVehicle == null) {
            z = false;
        } else {
            MarketingCategory marketingCategory = this.dataSource.getMarketingCategory(CategoryCode.UFR, currentVehicle);
            if (marketingCategory == null) {
                z = false;
            } else {
                z = false;
                // Stops at the first active product: for products [inactive, active, inactive], z
                // is set on the second and the third is never read. An empty product list leaves z
                // false.
                Iterator<MarketingProduct> it = marketingCategory.getMarketingCategoryProducts().iterator();
                while (it.hasNext()) {
                    if (it.next().isActive()) {
                        z = true;
                        break;
                    }
                }
            }
        }
        if (z) {
            return false;
        }
        return true;
    }
}
