/*
 * Plan presenter for the connected services category, supplying its labels and routes to the
 * shared plan base. On a click it records an analytics event chosen by whether the plan is active,
 * and for an action label either requests a token for the connected route when the regional
 * condition holds, passing itself as the receiver, or navigates there directly.
 */
package unnamed;

import com.gm.gemini.model.CategoryCode;

public final class ConnectedServicesPlanPresenter extends BasePlanPresenter {
    private final RegionNaConnectedCondition regionConnectedCondition;
    private final AuthManager authManager;
    private final AppSettings2 appSettings;
    /**
     * The last clicked action label id, reported back through getStringResId.
     */
    private int selectedIndex;

    public ConnectedServicesPlanPresenter(AppSettings2 appSettings2, UserSettingsHolder userSettingsHolder, NbmPlanCondition nbmPlanCondition, StringResolver stringResolver,
                                          Navigator navigator, Features features, Config config, RegionNaConnectedCondition regionNaConnectedCondition, AuthManager authManager2) {
        super(userSettingsHolder, nbmPlanCondition, stringResolver, navigator, features, config);
        this.appSettings = appSettings2;
        this.regionConnectedCondition = regionNaConnectedCondition;
        this.authManager = authManager2;
    }

    @Override
    public final CategoryCode getCategoryCode() {
        return CategoryCode.MYBRAND;
    }

    @Override
    public final String getNavigableRoute() {
        return "account/manageOnstarPlan";
    }

    @Override
    public final String getFirstLabel() {
        return this.appSettings.resources.getString(R.string.nbm_plan_label_plan_connected_service_default);
    }

    @Override
    public final String getSecondLabel() {
        // No second label is offered for this category.
        return "";
    }

    @Override
    public final void infoBlockButtonClicked(int i) {
        // Tracked for every click, including ones that are not action labels.
        MessengerAnalytics.trackEvent(isPlanActive() ? R.string.analytics_card_tap_plan_info_nbm_connected_services_manage_plan : R.string.analytics_card_tap_plan_info_nbm_connected_services_shop_now);
        if (isActionLabel(i)) {
            this.selectedIndex = i;
            if (this.regionConnectedCondition.isMet()) {
                // selectedIndex is set before this call, so it already holds the clicked id
                // whenever getStringResId is read.
                this.authManager.getTokenAndApply(this.helper.getConnectedRoute(), this);
            } else {
                navigate(this.helper.getConnectedRoute());
            }
        }
    }

    @Override
    public final String getRouteName() {
        return this.helper.getConnectedRoute();
    }

    @Override
    public final int getStringResId() {
        return this.selectedIndex;
    }
}
