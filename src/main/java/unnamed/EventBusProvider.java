/*
 * Plugs MyRewards into the dashboard. onCreated stores a static injector wrapped around the
 * vehicle component, and the card, the title and the screen fragments all take their objects from
 * it, so onCreated must run before any of them. The injector keeps no objects between calls: each
 * inject or card build makes fresh preferences, stores, routers and presenters from the component,
 * and shares an instance only within that one call. Card visibility is decided from the plugin
 * component, without the injector.
 */
package unnamed;

import android.view.View;

import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import dagger.internal.Preconditions;

/**
 * The MyRewards plugin of PluginList: registers the MyRewards routes, supplies the MyRewards
 * dashboard card and builds the injector of the MyRewards screens.
 */
public final class EventBusProvider extends BaseCardPlugin {

    /**
     * Set in onCreated and replaced on each call; null until then. EventBusHolder.get returns the
     * same injector.
     */
    private static MyRewardsInjector injector;

    /**
     * Returns whatever onCreated last stored; before onCreated it is null, so callers must not use
     * it earlier.
     */
    public static MyRewardsInjector get() {
        return injector;
    }

    /**
     * Route keys must equal the strings MyRewardsRouter, MyRewardsLauncher, TermsPresenter and
     * OnboardingButtonListener open. "myrewards/show" carries an SSO login bundle.
     */
    @Override
    protected final void initializeSupportedRoutes() {
        supportedRoutesMap.put("myrewards/show", SsoLoginFragment.class);
        supportedRoutesMap.put("myrewardsonboarding/show", OnboardingFragment.class);
        supportedRoutesMap.put("myrewardsprogress/show", ProgressFragment.class);
        supportedRoutesMap.put("myrewardsterms/show", TermsFragment.class);
        supportedRoutesMap.put("myrewardsenrollprogress/show", EnrollProgressFragment.class);
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent) {
        super.onCreated(vehicleComponent);
        // If the component is null, checkNotNull throws before the assignment, so any previous
        // injector stays in place; super.onCreated has already run by then.
        injector = new Injector(Preconditions.checkNotNull(vehicleComponent));
    }

    /**
     * The card shows for a signed-in user in North America, where the program runs.
     */
    @Override
    public final boolean canShowDashboardCardView() {
        VehicleComponent2 component = BaseCardPlugin.getPluginComponent();
        // The region test is a lambda, so Region.NA is checked only when the eligibility evaluates
        // it, not when the eligibility is constructed.
        return new MyRewardsEligibility(new FeatureGate2(component.getAuthManager()),
                () -> component.getRegionEntitlement().isRegion(Region.NA)).isMet();
    }

    /**
     * The card shows the points balance; a tap opens MyRewards, or the way to enrollment.
     */
    @Override
    public final View getDashboardCardView() {
        // The cast holds because onCreated is the only writer and always stores an Injector;
        // before onCreated the field is null and the next call throws.
        Injector injector = (Injector) EventBusProvider.injector;
        MyRewardsPreferences prefs = injector.preferences();
        MakeProvider makeProvider = injector.makeProvider();
        MyRewardsRouter router = injector.router(prefs, makeProvider);
        VehicleComponent2 component = injector.component;
        // One presenter goes to both the balance label and the card, so the two read the same
        // enrollment state.
        MyRewardsPresenter enrollmentManager = injector.enrollmentManager();
        MyRewardsCardView cardView = new MyRewardsCardView(component.getContext(),
                new MyRewardsBalanceLabel(component.getResourceUtil(), enrollmentManager), enrollmentManager,
                component.getEventBusRegistration());
        // Every tap goes through the router built for this card, with the preferences and make
        // provider created above.
        cardView.setOnClickListener(view -> router.navigateToDashboard());
        return cardView;
    }

    @Override
    public final String getTitle() {
        Injector injector = (Injector) EventBusProvider.injector;
        // Builds a fresh label on each call and returns its text; like the card, this needs
        // onCreated to have run.
        return new MyRewardsTitleLabel(injector.component.getResourceUtil(), injector.makeProvider()).toString();
    }

    @Override
    public final int getIcon() {
        return R.drawable.card_myrewards;
    }

    @Override
    public final String getId() {
        return "myrewards";
    }

    /**
     * Builds new presenters and helpers from the vehicle component on every inject call.
     */
    private static final class Injector implements MyRewardsInjector {
        /**
         * The injector's only state; everything else is rebuilt from this component on demand.
         */
        private final VehicleComponent2 component;

        Injector(VehicleComponent2 component) {
            this.component = component;
        }

        /** The make of the current vehicle, or null without one. */
        private MakeProvider makeProvider() {
            // The vehicle is read each time the provider is called, not when the provider is made,
            // so a later vehicle change is seen.
            return () -> {
                Optional<Vehicle> vehicle = component.getVehicle();
                return vehicle.isPresent() ? vehicle.get().getMake() : null;
            };
        }

        /**
         * Each call makes a new store, so preferences() and enrollmentManager() get separate
         * instances over the same shared-preference facade and data source.
         */
        private RewardsStore rewardsStore() {
            return new RewardsStoreImpl(component.getDefaultSharedPreferenceFacade(), component.getDataSource());
        }

        private MyRewardsPreferences preferences() {
            return new MyRewardsPreferences(component.getDefaultSharedPreferenceFacade(), rewardsStore());
        }

        private MyRewardsRouter router(MyRewardsPreferences prefs, MakeProvider makeProvider) {
            // The login check pairs a signed-in gate over the auth manager with the region
            // entitlement; the launcher and MyRewardsRouter are given the same component Router.
            RegionNaConnectedCondition loginChecker = new RegionNaConnectedCondition(new FeatureGate2(component.getAuthManager()), component.getRegionEntitlement());
            MyRewardsLauncher launcher = new MyRewardsLauncher(component.getRouter(), loginChecker, makeProvider, component.getGateKeeper(), component.getOCSDKConfig());
            return new MyRewardsRouter(component.getRouter(), prefs, launcher, component.getContext(), new MyRewardsTitleLabel(component.getResourceUtil(), makeProvider));
        }

        private EmailComposer emailComposer() {
            LegalRepository legalRepository = new LegalRepository(component.getDataSource(), component.getRegionCountryConfigUtil(), component.getCmsSdk(), new LegalUrlProvider(component.getDevPreferences()));
            return new EmailComposer(new MailIntentBuilder(component.getContext()), new ClipboardMailer(component.getContext(), new ClipboardHelper(component.getContext())), component.getResourceUtil(), new IntentHelper(component.getContext()), legalRepository);
        }

        @Override
        public void inject(TermsFragment fragment) {
            // Preferences and make provider are built once here, so the presenter and its router
            // work on the same instances.
            MyRewardsPreferences prefs = preferences();
            MakeProvider makeProvider = makeProvider();
            fragment.presenter = new TermsPresenter(component.getResourceUtil(), emailComposer(), prefs, router(prefs, makeProvider), makeProvider, component.getRouter());
        }

        @Override
        public void inject(OnboardingFragment fragment) {
            MakeProvider makeProvider = makeProvider();
            StringResolver resources = component.getResourceUtil();
            // The router gets a preferences object made just for it; the presenter itself takes
            // none.
            fragment.presenter = new OnboardingPresenter(new LoginState(component.getContext()), new OnboardingPageFactory(resources, makeProvider), router(preferences(), makeProvider), resources, makeProvider, component.getCountryConfigUtil());
        }

        private MyRewardsPresenter enrollmentManager() {
            // Each call makes a new presenter with its own loyalty client factory, dealer
            // preferences and rewards store.
            return new MyRewardsPresenter(component.getGateKeeper(), component.getDataSource(), new LoyaltyClientFactory(), component.getEventBus(), component.getTaskRunner(), new DealerPreferences(component.getRegionEntitlement(), component.getDataSource()), rewardsStore());
        }

        @Override
        public void inject(ProgressFragment fragment) {
            MyRewardsPreferences prefs = preferences();
            MakeProvider makeProvider = makeProvider();
            MyRewardsPresenter enrollmentManager = enrollmentManager();
            fragment.presenter = new ProgressPresenter(prefs, component.getResourceUtil(), router(prefs, makeProvider), makeProvider, enrollmentManager, component.getEventBusRegistration(), new LoginState(component.getContext()));
        }

        @Override
        public void inject(EnrollProgressFragment fragment) {
            MyRewardsPreferences prefs = preferences();
            MakeProvider makeProvider = makeProvider();
            AccountManager accounts = component.getDataSource();
            StringResolver resources = component.getResourceUtil();
            // One session gate backs both the OnStar subscription condition and the controller,
            // and that same condition is also handed to the terms navigator.
            FeatureGate2 session = new FeatureGate2(component.getAuthManager());
            OnStarSubscribedCondition subscribed = new OnStarSubscribedCondition(session);
            TermsNavigator terms = new TermsNavigator(accounts, new DealerPreferences(component.getRegionEntitlement(), accounts), component.getGateKeeper(),
                    component.getEventBus(), new TermsCallbacks(), new SdkConfigGroup(component.getOCSDKConfig(), component.getAppSdkConfigInitializer(),
                    component.getRegionEntitlement()), component.getTaskRunner(), subscribed);
            MyRewardsTitleLabel titleLabel = new MyRewardsTitleLabel(resources, makeProvider);
            // The fragment and the controller receive the same title label instance.
            fragment.titleLabel = titleLabel;
            fragment.controller = new MyRewardsEnrollController(prefs, resources, router(prefs, makeProvider), new LoginState(component.getContext()),
                    enrollmentManager(), new EnrollWaitNavigator(component.getContext(), accounts), session, subscribed, terms,
                    component.getEventBusRegistration(), makeProvider, titleLabel, accounts);
        }
    }
}
