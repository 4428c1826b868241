/*
 * Builds every Hfc collaborator from a parent VehicleComponent2 and writes fresh objects into each
 * injection target's fields. The private factory methods call one another. For example,
 * createVehicleStateProvider calls createVehicleRepository, which calls createAuthStatusProvider,
 * which calls createAuthChecker. Every parent getter is wrapped in checkNotNull, so a null
 * dependency throws NullPointerException at injection time with the shared message. The only state
 * is the parent reference and one VehicleSupplier shared by every condition that needs the
 * vehicle. Every other object is rebuilt on each factory call, so no two collaborators share an
 * instance made here.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.plugin.hfc.ui.card.HfcQuickView;
import com.gm.plugin.hfc.ui.fullscreen.HfcMainInfoBlock;
import com.gm.plugin.hfc.ui.fullscreen.HfcPhoneInfoBlock;
import com.google.common.base.Optional;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HfcDashboardComponentImpl implements HfcComponent {
    /**
     * Parent component; every dependency not built in this class comes from its getters.
     */
    private VehicleComponent2 cmp;
    /**
     * Created once in the constructor and passed to each condition that needs the vehicle, so they
     * all read it through the same provider.
     */
    private VehicleSupplier vehicleCache;

    /**
     * The byte parameter only separates this package-visible constructor from the private one it
     * delegates to.
     */
    HfcDashboardComponentImpl(Builder builder, byte b) {
        this(builder);
    }

    private HfcDashboardComponentImpl(Builder builder) {
        this.cmp = builder.parent;
        // The supplier wraps the parent itself, so each get asks the parent again instead of
        // holding one vehicle.
        this.vehicleCache = new VehicleSupplier(builder.parent);
    }

    /**
     * Root of the authorization chain; each call makes a new FeatureGate2 over the parent's auth
     * manager.
     */
    private FeatureGate2 createAuthChecker() {
        return new FeatureGate2(Preconditions.checkNotNull(
                this.cmp.getAuthManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wraps a fresh auth checker. Used by the entitlement condition, the command support, and the
     * data-service and HandsFreeCallingCondition conditions.
     */
    private OnStarSubscribedCondition createAuthStatusProvider() {
        return new OnStarSubscribedCondition(createAuthChecker());
    }

    /**
     * Combines the auth status, the data source and the shared vehicle supplier. injectCard sets
     * it as the plugin's availability, which canShowDashboardCardView checks. injectUpsell also
     * passes it to the refresh controller.
     */
    private HfcEntitlementCondition createVehicleProvider() {
        return new HfcEntitlementCondition(createAuthStatusProvider(),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                this.vehicleCache);
    }

    /**
     * Builds the formatter from the data source, the resource util and the auth manager. By the
     * constructor's parameter types, the data source serves as its AccountManager and the auth
     * manager as its DemoMode. Each caller gets a separate formatter.
     */
    private HfcDataFormatter createDataSourceProvider() {
        return new HfcDataFormatter(Preconditions.checkNotNull(
                this.cmp.getDataSource(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getResourceUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getAuthManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Built from the shared vehicle supplier, a fresh auth status provider and the data source.
     * HfcEntitledCondition, SmrtDvrEntitledCondition, SmrtDvrUbiEntitledCondition and the refresh
     * controller each get their own instance.
     */
    private VehicleCommandSupport createVehicleRepository() {
        return new VehicleCommandSupport(this.vehicleCache,
                createAuthStatusProvider(),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wraps a new VehicleCommandSupport. The card presenter, the quick view presenter, the main
     * block presenter and the upsell presenter each receive a separate instance.
     */
    private HfcEntitledCondition createVehicleStateProvider() {
        return new HfcEntitledCondition(createVehicleRepository());
    }

    /**
     * Wraps the parent's Context for the upsell and minutes presenters.
     */
    private ClipboardHelper createContextProvider() {
        return new ClipboardHelper(Preconditions.checkNotNull(this.cmp.getContext(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * injectUpsell builds this twice: once for the refresh controller and once for its
     * DiagnosticsTracker.
     */
    private VehicleRequestChecker createDiagnosticsProvider() {
        return new VehicleRequestChecker(Preconditions.checkNotNull(
                this.cmp.getDataSource(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call builds its own repository chain. injectUpsell calls it twice, so
     * VehicleDataEventHandler and the refresh controller get separate instances.
     */
    private SmrtDvrEntitledCondition createVehicleRequest() {
        return new SmrtDvrEntitledCondition(createVehicleRepository(),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                this.vehicleCache);
    }

    /**
     * Pairs a new auth checker with the region entitlement; given to the upsell and minutes
     * presenters.
     */
    private RegionNaConnectedCondition createRegionProvider() {
        return new RegionNaConnectedCondition(createAuthChecker(),
                Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Combines the data source with the country config utility; given to the upsell and minutes
     * presenters.
     */
    private CountryProvider createCountryProvider() {
        return new CountryProvider(Preconditions.checkNotNull(
                this.cmp.getDataSource(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        this.cmp.getCountryConfigUtil(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectCard(HfcDashboardPlugin plugin) {
        // getDashboardCardView and canShowDashboardCardView read the fields set here, so this must
        // run before either is called.
        plugin.routerHolder = new HfcRouterHolder(Preconditions.checkNotNull(
                this.cmp.getRouter(),
                "Cannot return null from a non-@Nullable component method"));
        plugin.quickViewController =
                Preconditions.checkNotNull(this.cmp.getQuickViewController(),
                        "Cannot return null from a non-@Nullable component method");
        plugin.inflater = Preconditions.checkNotNull(
                this.cmp.getLayoutInflater(),
                "Cannot return null from a non-@Nullable component method");
        plugin.strings = Preconditions.checkNotNull(this.cmp.getResourceUtil(),
                "Cannot return null from a non-@Nullable component method");
        plugin.availability = createVehicleProvider();
        // The card presenter gets the event bus, a new formatter, a DiagnosticsReader over the
        // data source and the diagnostics cache, and a new entitled condition.
        plugin.presenter = new HfcPresenter(Preconditions.checkNotNull(
                this.cmp.getEventBus(),
                "Cannot return null from a non-@Nullable component method"),
                createDataSourceProvider(),
                new DiagnosticsReader(
                        Preconditions.checkNotNull(this.cmp.getDataSource(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(
                                this.cmp.getVehicleDiagnosticsCache(),
                                "Cannot return null from a non-@Nullable component method")),
                createVehicleStateProvider());
    }

    @Override
    public final void injectUpsell(HfcUpsellFragment fragment) {
        // Refresh state is built from the data source and the vehicle diagnostics cache.
        fragment.refreshState = new RefreshState(
                Preconditions.checkNotNull(
                        this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        this.cmp.getVehicleDiagnosticsCache(),
                        "Cannot return null from a non-@Nullable component method"));
        // Arguments follow the UpsellOnstarPresenter constructor: country config, clipboard
        // helper, entitled condition, refresh controller, gate keeper, router, region condition,
        // service config and country provider. The refresh controller alone pulls in a dozen
        // conditions and helpers, several of which wrap the shared vehicle supplier. The service
        // config is cast to ServiceContext, so a parent returning another type throws
        // ClassCastException here.
        fragment.presenter = new UpsellOnstarPresenter(
                Preconditions.checkNotNull(
                        this.cmp.getCountryConfigUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                createContextProvider(),
                createVehicleStateProvider(),
                new DiagnosticsRefreshController(
                        Preconditions.checkNotNull(this.cmp.getEventBus(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(this.cmp.getDataSource(),
                                "Cannot return null from a non-@Nullable component method"),
                        createDiagnosticsProvider(),
                        Preconditions.checkNotNull(
                                this.cmp.vehicleServiceHelper(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(
                                this.cmp.getWifiServiceEntitlement(),
                                "Cannot return null from a non-@Nullable component method"),
                        new DataServiceEntitledCondition(createAuthStatusProvider(),
                                Preconditions.checkNotNull(
                                        this.cmp.getDataSource(),
                                        "Cannot return null from a non-@Nullable component method"),
                                this.vehicleCache),
                        createVehicleRepository(),
                        new AysAlertCardCondition(Preconditions.checkNotNull(
                                this.cmp.getDataSource(),
                                "Cannot return null from a non-@Nullable component method"),
                                new CouponsOrHotelsCondition(this.vehicleCache,
                                        createAuthChecker(),
                                        Preconditions.checkNotNull(this.cmp.getDataSource(), "Cannot return null from a non-@Nullable component method")),
                                Preconditions.checkNotNull(
                                        this.cmp.getOmnibusSharedPreferenceFacade(),
                                        "Cannot return null from a non-@Nullable component method")),
                        new DiagnosticsTracker(Preconditions.checkNotNull(
                                this.cmp.getDataSource(),
                                "Cannot return null from a non-@Nullable component method"),
                                Preconditions.checkNotNull(this.cmp.getEventBus(),
                                        "Cannot return null from a non-@Nullable component method"),
                                createDiagnosticsProvider()),
                        new VehicleDataEventHandler(Preconditions.checkNotNull(
                                this.cmp.getDataSource(),
                                "Cannot return null from a non-@Nullable component method"),
                                Preconditions.checkNotNull(
                                        this.cmp.getEventBusRegistration(),
                                        "Cannot return null from a non-@Nullable component method"),
                                new SmrtDvrUbiEntitledCondition(Preconditions.checkNotNull(this.cmp.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                                        this.vehicleCache,
                                        createVehicleRepository()),
                                createVehicleRequest(),
                                Preconditions.checkNotNull(
                                        this.cmp.vehicleServiceHelper(),
                                        "Cannot return null from a non-@Nullable component method")),
                        createVehicleRequest(),
                        Preconditions.checkNotNull(
                                this.cmp.getRegionEntitlement(),
                                "Cannot return null from a non-@Nullable component method"),
                        createVehicleProvider(),
                        new HandsFreeCallingCondition(createAuthStatusProvider(), this.vehicleCache)),
                Preconditions.checkNotNull(this.cmp.getGateKeeper(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getRouter(),
                        "Cannot return null from a non-@Nullable component method"),
                createRegionProvider(),
                (ServiceContext) Preconditions.checkNotNull(this.cmp.getOCSDKConfig(),
                        "Cannot return null from a non-@Nullable component method"),
                createCountryProvider());
    }

    @Override
    public final void injectPhoneBlock(HfcPhoneInfoBlock phoneBlock) {
        // The phone block presenter gets a fresh formatter, whose getPhoneNumber falls back to
        // dashes, and an announcer built on the parent Context.
        phoneBlock.presenter = new ContactPresenter(createDataSourceProvider(),
                new AccessibilityAnnouncer(
                        Preconditions.checkNotNull(this.cmp.getContext(),
                                "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public final void injectMainBlock(HfcMainInfoBlock mainBlock) {
        // The main block presenter gets the event bus, a fresh formatter, a fresh entitled
        // condition, and region and country providers. Like injectUpsell, it casts the service
        // config to ServiceContext.
        mainBlock.presenter = new HfcMinutesPresenter(Preconditions.checkNotNull(
                this.cmp.getEventBus(),
                "Cannot return null from a non-@Nullable component method"),
                createDataSourceProvider(),
                Preconditions.checkNotNull(this.cmp.getResourceUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                createContextProvider(),
                Preconditions.checkNotNull(this.cmp.getRouter(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        this.cmp.getCountryConfigUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                createVehicleStateProvider(),
                new UsOrCanadaAccountCondition(Preconditions.checkNotNull(
                        this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method")),
                createCountryProvider(),
                Preconditions.checkNotNull(this.cmp.getGateKeeper(),
                        "Cannot return null from a non-@Nullable component method"),
                createRegionProvider(),
                (ServiceContext) Preconditions.checkNotNull(this.cmp.getOCSDKConfig(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectQuickView(HfcQuickView quickView) {
        // Shares no instances with the card presenter; both get their own formatter and entitled
        // condition.
        quickView.presenter = new HfcQuickViewPresenter(createDataSourceProvider(),
                createVehicleStateProvider());
    }

    public static final class Builder {
        /**
         * Must be non-null before construction; HfcDashboardPlugin.onCreated sets it.
         */
        VehicleComponent2 parent;

        Builder(byte b) {
            this();
        }

        private Builder() {
        }
    }

    /**
     * A javax.inject Provider that asks the parent for the vehicle on every get instead of caching
     * one.
     */
    static final class VehicleSupplier implements Provider {
        private final VehicleComponent2 cmp;

        VehicleSupplier(VehicleComponent2 component) {
            this.cmp = component;
        }

        @Override
        public final Object get() {
            // checkNotNull rejects a null Optional, but an absent Optional passes through to the
            // conditions.
            return (Optional<Vehicle>) Preconditions.checkNotNull(this.cmp.getVehicle(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
