/*
 * Plan presenter for the safety category, routing clicks to the safety route with the same
 * token-or-direct-navigation choice as the other plan presenters. Its first label depends on the
 * account locale's country, and analytics events are picked by label mode and plan state.
 */
package unnamed;

import com.gm.gemini.model.CategoryCode;

public final class SafetyPlanPresenter extends BasePlanPresenter {
    private final RegionNaConnectedCondition regionConnectedCondition;
    private final AuthManager authManager;
    private final LocaleResolver3 localeResolver;
    private int selectedIndex;

    public SafetyPlanPresenter(UserSettingsHolder userSettingsHolder, NbmPlanCondition nbmPlanCondition, StringResolver stringResolver, Navigator navigator,
                               Features features, Config config, RegionNaConnectedCondition regionNaConnectedCondition, AuthManager authManager2, LocaleResolver3 localeResolver2) {
        super(userSettingsHolder, nbmPlanCondition, stringResolver, navigator, features, config);
        this.regionConnectedCondition = regionNaConnectedCondition;
        this.authManager = authManager2;
        this.localeResolver = localeResolver2;
    }

    @Override
    public final CategoryCode getCategoryCode() {
        return CategoryCode.UFR;
    }

    @Override
    public final String getNavigableRoute() {
        return "account/manageOnstarPlan";
    }

    @Override
    public final String getFirstLabel() {
        // A country of MX, in any letter case, uses the generic service label that also serves as
        // the second label; any other country, e.g. US, uses the safety plan title.
        if ("MX".equalsIgnoreCase(this.localeResolver.getAccountLocale().getCountry())) {
            return this.resources.getString(R.string.global_label_onstar);
        }
        return this.resources.getString(R.string.safety_security_nbm_plan_title);
    }

    @Override
    public final String getSecondLabel() {
        return this.resources.getString(R.string.global_label_onstar);
    }

    @Override
    public final void infoBlockButtonClicked(int i) {
        // useFirstLabel chooses the newer or legacy pair and isPlanActive chooses manage over shop
        // now; e.g. true and active tracks the newer safety manage plan event.
        MessengerAnalytics.trackEvent(this.useFirstLabel ? isPlanActive() ? R.string.analytics_card_tap_plan_info_nbm_safety_security_manage_plan : R.string.analytics_card_tap_plan_info_nbm_safety_security_shop_now : isPlanActive() ? R.string.analytics_card_tap_plan_info_legacy_plan_manage_plan : R.string.analytics_card_tap_plan_info_legacy_plan_shop_now);
        if (isActionLabel(i)) {
            // Stored before the token request so getStringResId returns the clicked id.
            this.selectedIndex = i;
            if (this.regionConnectedCondition.isMet()) {
                this.authManager.getTokenAndApply(this.helper.getSafetyRoute(), this);
            } else {
                navigate(this.helper.getSafetyRoute());
            }
        }
    }

    @Override
    public final String getRouteName() {
        return this.helper.getSafetyRoute();
    }

    @Override
    public final int getStringResId() {
        return this.selectedIndex;
    }
}
