/*
 * Wires the dashboard's dependencies by hand from one VehicleComponent2. Private create methods
 * each build one condition, controller or presenter, calling one another for inner pieces and
 * pulling platform services from the component through non-null checks. inject(DashboardFragment)
 * is the single entry point: it fills a DashboardComponents and a RefreshState and hands both to
 * the fragment. Callers must go through builder(), set the vehicle component, then build(),
 * because the constructor is private and reads the builder's field. No create method keeps its
 * result, so even within one inject each consumer of a feature gate or subscribed condition
 * receives a distinct instance.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the dashboard's objects from the activity's VehicleComponent2. Every inject builds new
 * objects; only vehicleProvider is shared.
 */
public final class PluginComponentFactory implements PluginComponent {
    /**
     * Source of every platform service; each create method asks it again instead of holding its
     * own copy, so every getter used here must keep returning non-null values or the check beside
     * it throws a NullPointerException with that message.
     */
    private VehicleComponent2 cmp;
    /**
     * Built once in the constructor around the same component and handed to every condition that
     * needs the current vehicle, so they all read the vehicle through this one provider object.
     */
    private Provider<Optional<Vehicle>> vehicleProvider;

    /**
     * Reads only the builder's vehicleComponent, which build() has already checked is set; the
     * vehicle provider wraps that same component.
     */
    private PluginComponentFactory(Builder builder) {
        this.cmp = builder.vehicleComponent;
        this.vehicleProvider = new DaggerWifiComponent.VehicleSupplier(builder.vehicleComponent);
    }

    /**
     * The only way to get a factory, since the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Root of the condition chain: it needs only the auth manager, and the subscribed, locale and
     * coupons conditions each build on a fresh gate from here.
     */
    private FeatureGate2 createFeatureGate() {
        return new FeatureGate2(Preconditions.checkNotNull(this.cmp.getAuthManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Every call yields a new subscribed condition on a new feature gate; the hotspot,
     * diagnostics, data-service, hands-free and entitlement conditions each get their own.
     */
    private OnStarSubscribedCondition createSubscribedCondition() {
        return new OnStarSubscribedCondition(createFeatureGate());
    }

    /**
     * Joins the vehicle provider, a subscribed condition and the data source; both SmrtDvr
     * conditions and the diagnostics controller receive separate instances of it.
     */
    private VehicleCommandSupport createVehicleCommandSupport() {
        return new VehicleCommandSupport(this.vehicleProvider, createSubscribedCondition(),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private SmrtDvrEntitledCondition createSmrtDvrEntitledCondition() {
        return new SmrtDvrEntitledCondition(createVehicleCommandSupport(),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                this.vehicleProvider);
    }

    /**
     * Takes the same three kinds of input as the plain SmrtDvr condition but in a different order
     * (data source, vehicle provider, command support); keep each order matched to its own
     * constructor when editing.
     */
    private SmrtDvrUbiEntitledCondition createSmrtDvrUbiEntitledCondition() {
        return new SmrtDvrUbiEntitledCondition(Preconditions.checkNotNull(this.cmp.getDataSource(),
                "Cannot return null from a non-@Nullable component method"),
                this.vehicleProvider, createVehicleCommandSupport());
    }

    private VehicleRequestChecker createVehicleRequestChecker() {
        return new VehicleRequestChecker(Preconditions.checkNotNull(this.cmp.getDataSource(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Built from the vehicle provider, a feature gate and the data source; used both as a
     * dashboard field and inside the alert card condition of the diagnostics controller.
     */
    private CouponsOrHotelsCondition createCouponsOrHotelsCondition() {
        return new CouponsOrHotelsCondition(this.vehicleProvider, createFeatureGate(),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Needs the region entitlement and the data source; MyRewardsPresenter and the recommendations
     * ServiceHolder each receive their own copy.
     */
    private DealerPreferences createDealerPreferences() {
        return new DealerPreferences(Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Needs only the context; RatingsPrompter gets two separate instances, one inside
     * RatingsDependencies and one passed directly.
     */
    private AccountPreferencesProvider createAccountPreferencesProvider() {
        return new AccountPreferencesProvider(Preconditions.checkNotNull(this.cmp.getContext(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private UsLocaleCondition createUsLocaleCondition() {
        return new UsLocaleCondition(Preconditions.checkNotNull(this.cmp.getLocaleProvider(),
                "Cannot return null from a non-@Nullable component method"),
                createFeatureGate());
    }

    /**
     * Goes through a static factory rather than a constructor; the screen sync controller and the
     * state coordinator each get a separate instance.
     */
    private NorthAmericaUsLocaleCondition createNorthAmericaUsLocaleCondition() {
        return NorthAmericaUsLocaleConditionProvider.create(Preconditions.checkNotNull(
                this.cmp.getLocaleProvider(),
                "Cannot return null from a non-@Nullable component method"),
                createFeatureGate(),
                Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * OnStar subscription together with hotspot or diagnostics support of the current vehicle.
     */
    private OnStarHotspotOrSecondaryCondition createOnStarHotspotOrSecondaryCondition() {
        // The hotspot and diagnostics conditions each wrap their own subscribed condition, so one
        // call builds three subscribed conditions and three feature gates.
        return new OnStarHotspotOrSecondaryCondition(createSubscribedCondition(),
                new HotspotSupportedCondition(createSubscribedCondition(), this.vehicleProvider),
                new DiagnosticsSupportCondition(createSubscribedCondition(), this.vehicleProvider));
    }

    /**
     * The presenter takes the data source directly while its rewards store takes it again
     * alongside the default shared preferences; a new LoyaltyClientFactory is made for each
     * presenter.
     */
    private MyRewardsPresenter createMyRewardsPresenter() {
        return new MyRewardsPresenter(Preconditions.checkNotNull(this.cmp.getGateKeeper(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                new LoyaltyClientFactory(),
                Preconditions.checkNotNull(this.cmp.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getTaskRunner(),
                        "Cannot return null from a non-@Nullable component method"),
                createDealerPreferences(),
                new RewardsStoreImpl(Preconditions.checkNotNull(
                        this.cmp.getDefaultSharedPreferenceFacade(),
                        "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(this.cmp.getDataSource(),
                                "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Arguments follow the DiagnosticsRefreshController constructor by position.
     */
    private DiagnosticsRefreshController createDiagnosticsRefreshController() {
        // Calls createSmrtDvrEntitledCondition twice (inside VehicleDataEventHandler and directly)
        // and createVehicleRequestChecker twice (directly and inside DiagnosticsTracker), so each
        // consumer holds its own instance.
        return new DiagnosticsRefreshController(
                Preconditions.checkNotNull(this.cmp.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                createVehicleRequestChecker(),
                Preconditions.checkNotNull(this.cmp.vehicleServiceHelper(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getWifiServiceEntitlement(),
                        "Cannot return null from a non-@Nullable component method"),
                new DataServiceEntitledCondition(createSubscribedCondition(),
                        Preconditions.checkNotNull(this.cmp.getDataSource(),
                                "Cannot return null from a non-@Nullable component method"),
                        this.vehicleProvider),
                createVehicleCommandSupport(),
                new AysAlertCardCondition(Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                        createCouponsOrHotelsCondition(),
                        Preconditions.checkNotNull(this.cmp.getOmnibusSharedPreferenceFacade(),
                                "Cannot return null from a non-@Nullable component method")),
                new DiagnosticsTracker(Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(this.cmp.getEventBus(),
                                "Cannot return null from a non-@Nullable component method"),
                        createVehicleRequestChecker()),
                new VehicleDataEventHandler(Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(this.cmp.getEventBusRegistration(),
                                "Cannot return null from a non-@Nullable component method"),
                        createSmrtDvrUbiEntitledCondition(),
                        createSmrtDvrEntitledCondition(),
                        Preconditions.checkNotNull(this.cmp.vehicleServiceHelper(),
                                "Cannot return null from a non-@Nullable component method")),
                createSmrtDvrEntitledCondition(),
                Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"),
                new HfcEntitlementCondition(createSubscribedCondition(),
                        Preconditions.checkNotNull(this.cmp.getDataSource(),
                                "Cannot return null from a non-@Nullable component method"),
                        this.vehicleProvider),
                new HandsFreeCallingCondition(createSubscribedCondition(), this.vehicleProvider));
    }

    /**
     * The coordinator and its three controllers; DashboardPresenter links their listeners.
     */
    private StateCoordinator createStateCoordinator() {
        // Arguments run: US locale condition, hotspot-or-secondary condition, the
        // RefreshController holding the rewards presenter, the diagnostics refresh controller, the
        // screen sync controller, then a North America locale condition separate from the one
        // inside ScreenSyncController.
        return new StateCoordinator(createUsLocaleCondition(),
                createOnStarHotspotOrSecondaryCondition(),
                new RefreshController(Preconditions.checkNotNull(this.cmp.getEventBusRegistration(),
                        "Cannot return null from a non-@Nullable component method"),
                        createUsLocaleCondition(),
                        createMyRewardsPresenter()),
                createDiagnosticsRefreshController(),
                new ScreenSyncController(Preconditions.checkNotNull(
                        this.cmp.getEventBusRegistration(),
                        "Cannot return null from a non-@Nullable component method"),
                        createNorthAmericaUsLocaleCondition(),
                        new ServiceHolder(new RecommendationsServiceFactory(
                                Preconditions.checkNotNull(this.cmp.getOCSDKConfig(),
                                        "Cannot return null from a non-@Nullable component method"),
                                Preconditions.checkNotNull(this.cmp.getAppSdkConfigInitializer(),
                                        "Cannot return null from a non-@Nullable component method"),
                                Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                                        "Cannot return null from a non-@Nullable component method")),
                                Preconditions.checkNotNull(this.cmp.getEventBus(),
                                        "Cannot return null from a non-@Nullable component method"),
                                Preconditions.checkNotNull(this.cmp.getDataSource(),
                                        "Cannot return null from a non-@Nullable component method"),
                                createDealerPreferences())),
                createNorthAmericaUsLocaleCondition());
    }

    /**
     * Both RatingsDependencies and RatingsPrompter take the data source and an account preferences
     * provider; the context is read once for the dependencies and again for the IntentHelper.
     */
    private RatingsPrompter createRatingsPrompter() {
        return new RatingsPrompter(new RatingsDependencies(
                Preconditions.checkNotNull(this.cmp.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                new IntentHelper(Preconditions.checkNotNull(this.cmp.getContext(),
                        "Cannot return null from a non-@Nullable component method")),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                createAccountPreferencesProvider(),
                Preconditions.checkNotNull(this.cmp.getResourceUtil(),
                        "Cannot return null from a non-@Nullable component method")),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                createAccountPreferencesProvider(),
                Preconditions.checkNotNull(this.cmp.getEventBusRegistration(),
                        "Cannot return null from a non-@Nullable component method"),
                new NorthAmericaCondition(Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method")),
                Preconditions.checkNotNull(this.cmp.getDevPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Fills every field of a new DashboardComponents, in the order of the DashboardPresenter
     * constructor.
     */
    @Override
    public final void inject(DashboardFragment fragment) {
        // Fields are filled one by one; a null met here throws before the fragment is touched,
        // leaving it unchanged.
        DashboardComponents components = new DashboardComponents();
        components.subscriber = Preconditions.checkNotNull(this.cmp.getAuthManager(),
                "Cannot return null from a non-@Nullable component method");
        components.analytics = Preconditions.checkNotNull(this.cmp.getQuickViewController(),
                "Cannot return null from a non-@Nullable component method");
        components.permissionHelper = Preconditions.checkNotNull(this.cmp.vehicles(),
                "Cannot return null from a non-@Nullable component method");
        components.prefs = Preconditions.checkNotNull(this.cmp.getEventBus(),
                "Cannot return null from a non-@Nullable component method");
        // Combines two freshly built conditions, hotspot-or-secondary and US locale, separate from
        // those inside the state coordinator.
        components.featureFlag = new OnStarOrUsLocaleCondition(
                createOnStarHotspotOrSecondaryCondition(), createUsLocaleCondition());
        // Builds the whole coordinator graph, the largest share of the work done by one inject.
        components.vehicles = createStateCoordinator();
        components.eventBusRegistry = Preconditions.checkNotNull(this.cmp.getRouter(),
                "Cannot return null from a non-@Nullable component method");
        components.coordinator = new LoginState(Preconditions.checkNotNull(this.cmp.getContext(),
                "Cannot return null from a non-@Nullable component method"));
        // Takes no dependencies and is created anew for each inject.
        components.brandState = new RxUtils();
        components.loginFlag = new ConnectionTypeCondition(Preconditions.checkNotNull(
                this.cmp.getDataSource(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getRegionCountryConfigUtil(),
                        "Cannot return null from a non-@Nullable component method"));
        components.viewHost = Preconditions.checkNotNull(this.cmp.getVehicleFacade(),
                "Cannot return null from a non-@Nullable component method");
        components.accountSession = Preconditions.checkNotNull(this.cmp.getPermissionFacade(),
                "Cannot return null from a non-@Nullable component method");
        components.strings = Preconditions.checkNotNull(this.cmp.getDataSource(),
                "Cannot return null from a non-@Nullable component method");
        components.legalStore = createCouponsOrHotelsCondition();
        // Distinct object from the feature gates nested in the conditions above; the same holds
        // for the SmrtDvr and subscribed conditions assigned below.
        components.serviceVisitStore = createFeatureGate();
        components.routeHandler = Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                "Cannot return null from a non-@Nullable component method");
        components.userStore = Preconditions.checkNotNull(this.cmp.getDefaultSharedPreferenceFacade(),
                "Cannot return null from a non-@Nullable component method");
        components.cardFactory = createRatingsPrompter();
        components.alertStore = createSmrtDvrEntitledCondition();
        components.vehicleFocusHelper = createSmrtDvrUbiEntitledCondition();
        components.notificationStore = Preconditions.checkNotNull(this.cmp.getResourceUtil(),
                "Cannot return null from a non-@Nullable component method");
        components.diagnosticsStore = Preconditions.checkNotNull(this.cmp.getAlertTrayModel(),
                "Cannot return null from a non-@Nullable component method");
        components.locationHelper = createSubscribedCondition();
        components.imageLoader = Preconditions.checkNotNull(this.cmp.getBuildConfiguration(),
                "Cannot return null from a non-@Nullable component method");
        components.remoteCommandStore = new BoltEvOwnerCondition(Preconditions.checkNotNull(
                this.cmp.getDataSource(),
                "Cannot return null from a non-@Nullable component method"));
        // Handed over only once every field has been filled.
        fragment.components = components;
        // A null from these two checks throws after components was set, leaving components
        // assigned and refreshState unchanged.
        fragment.refreshState = new RefreshState(
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getVehicleDiagnosticsCache(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * vehicleComponent has to be set before build().
     */
    public static final class Builder {
        /**
         * Null until vehicleComponent() is called; the setter rejects null, so build() sees null
         * only when the setter was never called.
         */
        private VehicleComponent2 vehicleComponent;

        private Builder() {
        }

        /**
         * Returns the same builder for chaining; a second call replaces the earlier component.
         */
        public final Builder vehicleComponent(VehicleComponent2 vehicleComponent) {
            this.vehicleComponent = Preconditions.checkNotNull(vehicleComponent);
            return this;
        }

        public final PluginComponent build() {
            // Fails at build time with the missing component's class name in the message.
            if (this.vehicleComponent == null) {
                throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
            }
            return new PluginComponentFactory(this);
        }
    }
}
