package unnamed;

import dagger.internal.Preconditions;

/**
 * The account plugin: registers the account routes and builds the injector of the account screens.
 */
public final class AccountPlugin extends BaseCardPlugin {

    /**
     * Route keys must equal the strings the account screens navigate to. The plan routes carry an
     * SSO login bundle, so they open the SSO web fragment.
     */
    @Override
    protected final void initializeSupportedRoutes() {
        supportedRoutesMap.put("account/show", AccountFragment.class);
        supportedRoutesMap.put("account/noPlanInfo", NoPlanFragment.class);
        supportedRoutesMap.put("account/showNbmPlanInfo", NbmPlanInfoFragment.class);
        supportedRoutesMap.put("account/showLegacyPlanInfo", LegacyPlanInfoFragment.class);
        supportedRoutesMap.put("account/showEmergencyContact", EmergencyContactFragment.class);
        supportedRoutesMap.put("account/manageOnstarPlan", SsoLoginFragment.class);
        supportedRoutesMap.put("account/showViewHelp", SsoLoginFragment.class);
    }

    /**
     * Replaces the injector ComponentRegistry.getInstance returns; the account fragments inject
     * through it, so plugin creation must come first.
     */
    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent) {
        super.onCreated(vehicleComponent);
        ComponentRegistry.instance = new Injector(Preconditions.checkNotNull(vehicleComponent));
    }

    /**
     * Builds new presenters from the vehicle component on every inject call.
     */
    private static final class Injector implements AccountInjector {
        private final VehicleComponent2 component;

        Injector(VehicleComponent2 component) {
            this.component = component;
        }

        @Override
        public void inject(AccountFragment fragment) {
            fragment.presenterHolder = new AccountComponentHolder(component.getLogoffService());
        }

        @Override
        public void inject(LegacyPlanInfoFragment fragment) {
            OnStarSubscribedCondition subscribed = new OnStarSubscribedCondition(new FeatureGate2(component.getAuthManager()));
            fragment.presenter = new LegacyPlanInfoPresenter(new RemoteCommandsAvailableCondition(component::getVehicle, subscribed));
        }

        @Override
        public void inject(NbmPlanInfoFragment fragment) {
            fragment.presenter = new NbmPlanInfoPresenter();
        }
    }
}
