/*
 * Plan presenter for the essentials category, which offers no route and no action: both route
 * getters return null, button label updates are ignored and getStringResId is always zero.
 */
package unnamed;

import com.gm.gemini.model.CategoryCode;

public final class EssentialsPlanPresenter extends BasePlanPresenter {
    private AppSettings2 appSettings;

    public EssentialsPlanPresenter(AppSettings2 appSettings2, UserSettingsHolder userSettingsHolder, NbmPlanCondition nbmPlanCondition, StringResolver stringResolver,
                                   Navigator navigator, Features features, Config config) {
        super(userSettingsHolder, nbmPlanCondition, stringResolver, navigator, features, config);
        this.appSettings = appSettings2;
    }

    @Override
    public final CategoryCode getCategoryCode() {
        return CategoryCode.ESSENTIALS;
    }

    @Override
    public final String getFirstLabel() {
        // Read through the app settings resources rather than the base class resources used by the
        // second label.
        return this.appSettings.resources.getString(R.string.nbm_plan_label_plan_connected_access_default);
    }

    @Override
    public final String getNavigableRoute() {
        return null;
    }

    @Override
    public final String getSecondLabel() {
        return this.resources.getString(R.string.onstar_plan_label_plan_basic);
    }

    @Override
    public final String getRouteName() {
        return null;
    }

    @Override
    public final void updateButtonLabel(boolean z) {
    }

    @Override
    protected final void showExpirationDate(MarketingCategoryInfo marketingCategoryInfo) {
        // The expiration date shows only with the second label in use; with useFirstLabel the base
        // display is skipped.
        if (!this.useFirstLabel) {
            super.showExpirationDate(marketingCategoryInfo);
        }
    }

    @Override
    public final int getStringResId() {
        // Zero, as no action label is ever stored here.
        return 0;
    }
}
