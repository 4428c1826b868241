/*
 * Plan presenter for the data category that also folds in the newer data category when picking
 * what to show. Clicks are tracked and routed like the other plan presenters, to the data route,
 * while findCategory gates everything on command entitlement and then, depending on the data
 * regional condition, prefers the newer category, a blank placeholder, or the requested category
 * carrying the newer one's service names.
 */
package unnamed;

import com.gm.gemini.model.CategoryCode;
import com.gm.gemini.model.MarketingCategory;
import com.gm.gemini.model.MarketingProduct;
import com.gm.gemini.model.MarketingService;
import com.gm.gemini.model.PropertyMap;

import java.util.Collections;

public final class DataPlanPresenter extends BasePlanPresenter {
    private final CommandEntitlementCondition entitlementCondition;
    private final DataNaCondition dataNaCondition;
    private final RegionNaConnectedCondition regionConnectedCondition;
    private final AuthManager authManager;
    private int selectedIndex;

    public DataPlanPresenter(UserSettingsHolder userSettingsHolder, NbmPlanCondition nbmPlanCondition, CommandEntitlementCondition commandEntitlementCondition, StringResolver stringResolver,
                             Navigator navigator, DataNaCondition dataNaCondition2, Features features, Config config, RegionNaConnectedCondition regionNaConnectedCondition,
                             AuthManager authManager2) {
        super(userSettingsHolder, nbmPlanCondition, stringResolver, navigator, features, config);
        this.entitlementCondition = commandEntitlementCondition;
        this.dataNaCondition = dataNaCondition2;
        this.regionConnectedCondition = regionNaConnectedCondition;
        this.authManager = authManager2;
    }

    @Override
    public final CategoryCode getCategoryCode() {
        return CategoryCode.DATA;
    }

    @Override
    public final String getNavigableRoute() {
        return "account/manageOnstarPlan";
    }

    @Override
    public final void infoBlockButtonClicked(int i) {
        // Four analytics ids: useFirstLabel picks the newer or legacy pair, and isPlanActive picks
        // manage over shop now; for example useFirstLabel false with an inactive plan tracks the
        // legacy data shop now event.
        MessengerAnalytics.trackEvent(this.useFirstLabel ? isPlanActive() ? R.string.analytics_card_tap_plan_info_nbm_wi_fi_manage_plan : R.string.analytics_card_tap_plan_info_nbm_wi_fi_shop_now : isPlanActive() ? R.string.analytics_card_tap_plan_info_legacy_data_manage_plan : R.string.analytics_card_tap_plan_info_legacy_data_shop_now);
        if (isActionLabel(i)) {
            this.selectedIndex = i;
            if (this.regionConnectedCondition.isMet()) {
                // selectedIndex is stored first, so getStringResId returns the clicked id from
                // here on.
                this.authManager.getTokenAndApply(this.helper.getDataRoute(), this);
            } else {
                navigate(this.helper.getDataRoute());
            }
        }
    }

    @Override
    public final MarketingCategoryInfo findCategory(final CategoryCode categoryCode) {
        // Both lookups run before the entitlement check, so they happen even when the result is
        // null.
        MarketingCategoryInfo findCategory = super.findCategory(CategoryCode.DATA_NBM);
        MarketingCategoryInfo findCategory2 = super.findCategory(categoryCode);
        // Without command entitlement no category is shown, whatever the lookups found.
        if (!this.entitlementCondition.isMet()) {
            return null;
        }
        if (this.dataNaCondition.isMet()) {
            if (findCategory != null) {
                // The newer category's product name is cleared and flagged absent before it is
                // returned, which changes the found object itself.
                findCategory.productName = "";
                findCategory.hasProductName = false;
                return findCategory;
            }
            // No NBM data category available: show an empty, non-marketable placeholder
            MarketingCategoryInfo marketingCategoryInfo2 = new MarketingCategoryInfo(new MarketingCategory() {
                @Override
                public final CategoryCode getCategoryCode() {
                    return categoryCode;
                }

                @Override
                public final MarketingProduct.MarketingProducts getMarketingCategoryProducts() {
                    return new MarketingProduct.MarketingProducts();
                }

                @Override
                public final MarketingService.MarketingServices getMarketingCategoryService() {
                    return new MarketingService.MarketingServices();
                }

                @Override
                public final boolean getIsMarketable() {
                    return false;
                }

                @Override
                public final PropertyMap getPropertyMap() {
                    return null;
                }

                @Override
                public final String getSegmentCode() {
                    return null;
                }
            });
            return marketingCategoryInfo2;
        } else if (findCategory2 == null) {
            return null;
        } else {
            // Service names come from the newer category when found, else an empty list; e.g. a
            // requested data category found without a newer one ends with no service names.
            findCategory2.serviceNames = findCategory != null ? findCategory.serviceNames : Collections.emptyList();
            return findCategory2;
        }
    }

    @Override
    public final String getFirstLabel() {
        return this.resources.getString(R.string.nbm_plan_label_plan_wifi_default);
    }

    @Override
    public final String getSecondLabel() {
        return this.resources.getString(R.string.communication_label_data);
    }

    @Override
    public final String getRouteName() {
        return this.helper.getDataRoute();
    }

    @Override
    public final int getStringResId() {
        return this.selectedIndex;
    }
}
