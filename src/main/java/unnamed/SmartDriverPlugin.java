package unnamed;

import android.view.View;

/**
 * The Smart Driver plugin: the Smart Driver screen and its dashboard card. Its screens get their
 * presenters through the injector getInjector returns, which is set when the plugin is created.
 */
public final class SmartDriverPlugin extends BaseCardPlugin {
    private static SmartDriverComponent component;
    private StringResolver strings;
    private Navigator router;
    private SmrtDvrEntitledCondition cardCondition;

    /**
     * Null until the plugin has been created.
     */
    public static SmartDriverComponent getInjector() {
        return component;
    }

    @Override
    protected final void initializeSupportedRoutes() {
        supportedRoutesMap.put("smart-driver/show", SmartDriverFragment.class);
        supportedRoutesMap.put("smart-driver/showTerms", SmartDriverTermsFragment.class);
        supportedRoutesMap.put("smart-driver/showIdeTerms", IdeTermsFragment.class);
        supportedRoutesMap.put("smartdrivertrip/show", SmartDriverTripFragment.class);
        supportedRoutesMap.put("smartdriverunenrollfeedback/show", SmartDriverUnenrollFragment.class);
        supportedRoutesMap.put("smartdriverideunenrollfeedback/show", UbiUnenrollFragment.class);
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent) {
        super.onCreated(vehicleComponent);
        component = new SmartDriverComponent(vehicleComponent);
        SmartDriverInjector.set(component);
        strings = vehicleComponent.getResourceUtil();
        router = vehicleComponent.getRouter();
        cardCondition = component.entitledCondition();
    }

    /**
     * The card shows for a vehicle entitled to Smart Driver.
     */
    @Override
    public final boolean canShowDashboardCardView() {
        return cardCondition.isMet();
    }

    /**
     * A tap on the card opens the Smart Driver screen, or its terms for a vehicle not enrolled.
     */
    @Override
    public final View getDashboardCardView() {
        SmartDriverCardView cardView = new SmartDriverCardView(BaseCardPlugin.getPluginComponent().getContext(),
                component.createDashboardPresenter());
        cardView.setOnClickListener(view -> router.navigateTo(SmrtDvrEntitledCondition.isOptedIn(cardCondition.getSmrtDvrStatus())
                ? "smart-driver/show" : "smart-driver/showTerms"));
        return cardView;
    }

    @Override
    public final String getTitle() {
        return strings.getString(R.string.smart_driver_dashboard_title);
    }

    @Override
    public final int getIcon() {
        return R.drawable.card_smartdriver;
    }

    @Override
    public final String getId() {
        return "smart-driver";
    }
}
