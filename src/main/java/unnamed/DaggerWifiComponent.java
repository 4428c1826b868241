/*
 * Assembles the Wi-Fi plugin's presenters, conditions and plugin fields from objects that the
 * parent VehicleComponent2 exposes. The constructor reads the Builder once. It keeps the parent
 * and the module, and wraps several parent getters in providers that later methods share. The
 * private create methods build fresh helper and condition objects on each call, and the inject
 * methods assign those results to fields of views, the plugin and the fragment. Each value taken
 * from the parent passes through Preconditions.checkNotNull, so a null from the parent fails with
 * a NullPointerException during injection rather than later inside a presenter.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.WifiMarketingProperty;
import com.gm.plugin.wifi.ui.card.WifiDashboardCardView;
import com.gm.plugin.wifi.ui.card.WifiQuickView;
import com.gm.plugin.wifi.ui.fullscreen.BlueLabelWifiInfoBlock;
import com.gm.plugin.wifi.ui.fullscreen.DataUsageInfoBlock;
import com.gm.plugin.wifi.ui.fullscreen.EditHotspotInfoBlock;
import com.google.common.base.Optional;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.inject.Provider;

/**
 * Builds the Wi-Fi plugin's objects from the parent VehicleComponent2. Every inject builds new
 * presenters; the providers made in the constructor are shared.
 */
public final class DaggerWifiComponent implements WifiComponent {
    /**
     * Parent component. Create and inject methods query it again on every call, so injected
     * objects see what the parent returns at inject time, not at construction.
     */
    private VehicleComponent2 cmp;
    /**
     * Taken from the builder without a null check and used only by the marketing property factory.
     */
    private WifiModule wifiModule;
    /**
     * Assigned once in the constructor and shared by the providers and presenters built
     * afterwards.
     */
    private Provider<Optional<Vehicle>> vehicleProvider;
    private Provider<DataManager> dataManagerProvider;
    private Provider<HotspotCommandTracker> hotspotCommandTrackerProvider;
    private Provider<HotspotDataReader> hotspotDataReaderProvider;
    private Provider<DataUsageModel> dataUsageModelProvider;
    private Provider<WifiMarketingProperty> wifiMarketingPropertyProvider;

    /**
     * The byte argument only selects this constructor; its value is ignored.
     */
    DaggerWifiComponent(Builder builder, byte b) {
        // Package-visible entry point that simply delegates to the private constructor.
        this(builder);
    }

    private DaggerWifiComponent(Builder builder) {
        this.cmp = builder.vehicleComponent;
        this.wifiModule = builder.wifiModule;
        // Wraps the parent rather than reading a vehicle now, so each later get fetches the
        // vehicle afresh.
        this.vehicleProvider = new VehicleSupplier(builder.vehicleComponent);
        // Must be assigned before the three factories below, which receive this field's current
        // value; moving it later would hand them null.
        this.dataManagerProvider = new DataManagerSupplier(builder.vehicleComponent);
        // The event bus supplier is made inline and not stored, so only the command tracker
        // factory reads the bus through it.
        this.hotspotCommandTrackerProvider = new HotspotCommandTrackerFactory(
                new EventBusSupplier(builder.vehicleComponent), this.dataManagerProvider);
        this.hotspotDataReaderProvider = new HotspotDataReaderFactory(this.dataManagerProvider);
        this.dataUsageModelProvider = new DataUsageModelFactory(this.dataManagerProvider);
        // Passes wifiModule as stored, including null if the builder never set it.
        this.wifiMarketingPropertyProvider = new WifiMarketingPropertyFactory(this.wifiModule,
                this.dataManagerProvider);
    }

    /**
     * Builds a new gate around the parent's auth manager on each call, so two conditions built in
     * one inject never share a gate instance.
     */
    private FeatureGate2 createAuthChecker() {
        return new FeatureGate2(Preconditions.checkNotNull(this.cmp.getAuthManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call chains a fresh subscription condition onto a fresh auth checker.
     */
    private OnStarSubscribedCondition createSubscribedCondition() {
        return new OnStarSubscribedCondition(createAuthChecker());
    }

    /**
     * Receives the vehicle provider itself, so no vehicle is fetched while this condition is being
     * built.
     */
    private DataServiceEntitledCondition createDataServiceCondition() {
        return new DataServiceEntitledCondition(createSubscribedCondition(),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                this.vehicleProvider);
    }

    /**
     * Combines the vehicle provider, a new subscription condition and the parent's data source.
     * Several callers invoke this more than once per inject and get separate instances.
     */
    private VehicleCommandSupport createVehicleCommandSupport() {
        return new VehicleCommandSupport(this.vehicleProvider, createSubscribedCondition(),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Pairs a fresh auth checker with the parent's region entitlement.
     */
    private RegionNaConnectedCondition createRegionCondition() {
        return new RegionNaConnectedCondition(createAuthChecker(),
                Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Reads the vehicle lazily through the shared provider, like the other conditions.
     */
    private HotspotSupportedCondition createHotspotSupportedCondition() {
        return new HotspotSupportedCondition(createSubscribedCondition(), this.vehicleProvider);
    }

    /**
     * Needs the parent's context. A new helper is made per call.
     */
    private IntentHelper createIntentHelper() {
        return new IntentHelper(Preconditions.checkNotNull(this.cmp.getContext(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Built on the data source alone. The refresh controller graph creates two of these, one for
     * itself and one for its tracker.
     */
    private VehicleRequestChecker createRequestChecker() {
        return new VehicleRequestChecker(Preconditions.checkNotNull(this.cmp.getDataSource(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its own VehicleCommandSupport is created inside, so each call builds a whole new chain of
     * support, subscription and auth objects.
     */
    private SmrtDvrEntitledCondition createSmartDriverCondition() {
        return new SmrtDvrEntitledCondition(createVehicleCommandSupport(),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                this.vehicleProvider);
    }

    /**
     * Argument order follows DiagnosticsRefreshController's constructor.
     */
    private DiagnosticsRefreshController createRefreshController() {
        // Builds a deep graph in one expression. createSmartDriverCondition runs twice, once
        // inside VehicleDataEventHandler and once as a direct argument.
        // createVehicleCommandSupport and createSubscribedCondition also run several times, so
        // these arguments are distinct objects, not one shared instance. The data source is
        // fetched from the parent on each reference.
        return new DiagnosticsRefreshController(
                Preconditions.checkNotNull(this.cmp.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                createRequestChecker(),
                Preconditions.checkNotNull(this.cmp.vehicleServiceHelper(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getWifiServiceEntitlement(),
                        "Cannot return null from a non-@Nullable component method"),
                createDataServiceCondition(),
                createVehicleCommandSupport(),
                new AysAlertCardCondition(
                        Preconditions.checkNotNull(this.cmp.getDataSource(),
                                "Cannot return null from a non-@Nullable component method"),
                        new CouponsOrHotelsCondition(this.vehicleProvider, createAuthChecker(),
                                Preconditions.checkNotNull(this.cmp.getDataSource(),
                                        "Cannot return null from a non-@Nullable component method")),
                        Preconditions.checkNotNull(this.cmp.getOmnibusSharedPreferenceFacade(),
                                "Cannot return null from a non-@Nullable component method")),
                new DiagnosticsTracker(
                        Preconditions.checkNotNull(this.cmp.getDataSource(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(this.cmp.getEventBus(),
                                "Cannot return null from a non-@Nullable component method"),
                        createRequestChecker()),
                new VehicleDataEventHandler(
                        Preconditions.checkNotNull(this.cmp.getDataSource(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(this.cmp.getEventBusRegistration(),
                                "Cannot return null from a non-@Nullable component method"),
                        new SmrtDvrUbiEntitledCondition(
                                Preconditions.checkNotNull(this.cmp.getDataSource(),
                                        "Cannot return null from a non-@Nullable component method"),
                                this.vehicleProvider, createVehicleCommandSupport()),
                        createSmartDriverCondition(),
                        Preconditions.checkNotNull(this.cmp.vehicleServiceHelper(),
                                "Cannot return null from a non-@Nullable component method")),
                createSmartDriverCondition(),
                Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"),
                new HfcEntitlementCondition(createSubscribedCondition(),
                        Preconditions.checkNotNull(this.cmp.getDataSource(),
                                "Cannot return null from a non-@Nullable component method"),
                        this.vehicleProvider),
                new HandsFreeCallingCondition(createSubscribedCondition(), this.vehicleProvider));
    }

    /** The data plan store page of the current vehicle. */
    private StringFormatter createVehicleIdSource() {
        // Delegates to createVehicleUtil, so the returned StringFormatter is a new VehicleUtil
        // each time.
        return createVehicleUtil();
    }

    private VehicleUtil createVehicleUtil() {
        // Pairs the vehicle provider with the parent's country config. The vehicle is read later
        // through the provider.
        return new VehicleUtil(this.vehicleProvider, Preconditions.checkNotNull(this.cmp.getCountryConfigUtil(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private DataUsagePresenter2 createDataUsageModel() {
        // The DataManager is fetched eagerly here. The data usage model is wrapped in
        // DoubleCheck.lazy, so it is built on the presenter's first get and that same instance is
        // reused by this presenter. The marketing property provider is passed unevaluated.
        return new DataUsagePresenter2(
                Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"),
                createDataServiceCondition(),
                Preconditions.checkNotNull(this.cmp.getStringFormatterUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                this.dataManagerProvider.get(),
                DoubleCheck.lazy(this.dataUsageModelProvider),
                Preconditions.checkNotNull(this.cmp.getResourceUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                this.wifiMarketingPropertyProvider);
    }

    private EditHotspotPresenter createEditHotspotPresenter() {
        // Direct Wi-Fi names are allowed for vehicles whose modules report direct Wi-Fi support.
        DirectWifiCondition directWifi = new DirectWifiConditionProvider(this.vehicleProvider).get();
        HotspotSupportedCondition hotspotSupported = createHotspotSupportedCondition();
        // Both conditions are passed as bound isMet references, so they are evaluated whenever the
        // presenter calls them rather than now. The tracker and reader come from the shared
        // factories at this moment.
        return new EditHotspotPresenter(
                this.hotspotCommandTrackerProvider.get(),
                Preconditions.checkNotNull(this.cmp.vehicleServiceHelper(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getRouter(),
                        "Cannot return null from a non-@Nullable component method"),
                hotspotSupported::isMet,
                new ProviderHolder(directWifi::isMet),
                this.hotspotDataReaderProvider.get());
    }

    /**
     * Left empty on purpose, so calling it for a card view changes nothing.
     */
    @Override
    public final void inject(WifiDashboardCardView cardView) {
        // The card view has nothing to inject.
    }

    /**
     * Also empty, so injecting a quick view has no effect.
     */
    @Override
    public final void inject(WifiQuickView quickViewController) {
        // The quick view has nothing to inject.
    }

    @Override
    public final void inject(BlueLabelWifiInfoBlock infoBlock) {
        // Every inject replaces the block's presenter with a newly built state. It holds a fresh
        // data-service condition and intent helper.
        infoBlock.presenter = new WifiInfoBlockState(
                Preconditions.checkNotNull(this.cmp.getCountryConfigUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"),
                createDataServiceCondition(),
                createIntentHelper(),
                Preconditions.checkNotNull(this.cmp.getRouter(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(DataUsageInfoBlock infoBlock) {
        // The usage presenter built by createDataUsageModel becomes one argument of this outer
        // presenter. Region entitlement and the region condition are both passed; the condition
        // wraps its own fresh auth checker.
        infoBlock.presenter = new DataUsagePresenter3(
                Preconditions.checkNotNull(this.cmp.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"),
                createDataUsageModel(),
                Preconditions.checkNotNull(this.cmp.getCountryConfigUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getRouter(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"),
                createRegionCondition(),
                createIntentHelper(),
                createVehicleIdSource(),
                Preconditions.checkNotNull(this.cmp.getGateKeeper(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getOCSDKConfig(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getResourceUtil(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(EditHotspotInfoBlock infoBlock) {
        // A new presenter on every call, with its own hotspot-supported and direct Wi-Fi
        // conditions.
        infoBlock.presenter = createEditHotspotPresenter();
    }

    /**
     * Fills every field getTitle, getDashboardCardView, canShowDashboardCardView and
     * registerAppLink read.
     */
    @Override
    public final void inject(WifiDashboardPlugin plugin) {
        // The route wraps the parent's router, created anew on each inject.
        plugin.route = new WifiShowRoute(Preconditions.checkNotNull(this.cmp.getRouter(),
                "Cannot return null from a non-@Nullable component method"));
        // Taken straight from the parent without wrapping, so the plugin and the parent hold the
        // same quick view controller.
        plugin.quickViewController = Preconditions.checkNotNull(this.cmp.getQuickViewController(),
                "Cannot return null from a non-@Nullable component method");
        plugin.inflater = Preconditions.checkNotNull(this.cmp.getLayoutInflater(),
                "Cannot return null from a non-@Nullable component method");
        plugin.resources = Preconditions.checkNotNull(this.cmp.getResourceUtil(),
                "Cannot return null from a non-@Nullable component method");
        // Availability is the parent's Wi-Fi service entitlement object itself.
        plugin.availability = Preconditions.checkNotNull(this.cmp.getWifiServiceEntitlement(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Also sets the refresh state, which the base fragment reads in onViewCreated.
     */
    @Override
    public final void inject(EditHotspotFragment fragment) {
        // Assigned before the presenter, using the parent's data source and diagnostics cache.
        fragment.refreshState = new RefreshState(
                Preconditions.checkNotNull(this.cmp.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getVehicleDiagnosticsCache(),
                        "Cannot return null from a non-@Nullable component method"));
        // The host carries a full refresh controller graph, built fresh for this fragment.
        FragmentHost fragmentHost = new FragmentHost(createRefreshController(), true);
        // The gate keeper, SDK config and resource util are cast to the types this constructor
        // expects; a parent object of another type fails here with ClassCastException. Region
        // entitlement is passed twice, as two separate arguments.
        fragment.presenter = new WifiUpsellPresenter(
                Preconditions.checkNotNull(this.cmp.getRouter(),
                        "Cannot return null from a non-@Nullable component method"),
                fragmentHost,
                createHotspotSupportedCondition(),
                new DataNaCondition(createVehicleCommandSupport(),
                        Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                                "Cannot return null from a non-@Nullable component method")),
                Preconditions.checkNotNull(this.cmp.getCountryConfigUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                new ClipboardHelper(Preconditions.checkNotNull(this.cmp.getContext(),
                        "Cannot return null from a non-@Nullable component method")),
                createRegionCondition(),
                (GateKeeper) Preconditions.checkNotNull(this.cmp.getGateKeeper(),
                        "Cannot return null from a non-@Nullable component method"),
                (ServiceContext) Preconditions.checkNotNull(this.cmp.getOCSDKConfig(),
                        "Cannot return null from a non-@Nullable component method"),
                (StringProvider) Preconditions.checkNotNull(this.cmp.getResourceUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"),
                createVehicleUtil());
    }

    /**
     * vehicleComponent has to be set before the component is built; WifiDashboardPlugin fills
     * wifiModule when it is left unset.
     */
    public static final class Builder {
        /**
         * Package-visible and set directly; the constructor reads it without checking, so a
         * missing parent surfaces as a NullPointerException when the constructor wraps it.
         */
        VehicleComponent2 vehicleComponent;
        /**
         * Left null unless assigned before building.
         */
        WifiModule wifiModule;

        /**
         * The byte value is ignored; this only forwards to the private no-argument constructor.
         */
        Builder(byte b) {
            this();
        }

        private Builder() {
        }
    }

    /**
     * Fetches the vehicle from the parent on every get; nothing is cached.
     */
    static final class VehicleSupplier implements Provider<Optional<Vehicle>> {
        /**
         * Held as given. Every get asks this parent again.
         */
        private final VehicleComponent2 cmp;

        VehicleSupplier(VehicleComponent2 component) {
            this.cmp = component;
        }

        @Override
        public final Optional<Vehicle> get() {
            // Throws NullPointerException with the message if the parent returns null instead of
            // an Optional.
            return Preconditions.checkNotNull(this.cmp.getVehicle(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Like VehicleSupplier, it re-reads the parent's event bus on every get and caches nothing.
     */
    static final class EventBusSupplier implements Provider<EventBus> {
        private final VehicleComponent2 cmp;

        EventBusSupplier(VehicleComponent2 component) {
            this.cmp = component;
        }

        @Override
        public final EventBus get() {
            // A null bus from the parent fails here with a NullPointerException.
            return Preconditions.checkNotNull(this.cmp.getEventBus(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Hands out the parent's data source as the DataManager the Wi-Fi objects read. A data source
     * that is no DataManager itself is wrapped, every call going through to it.
     */
    static final class DataManagerSupplier implements Provider<DataManager> {
        /**
         * Parent whose data source is read anew on every get.
         */
        private final VehicleComponent2 cmp;

        DataManagerSupplier(VehicleComponent2 component) {
            this.cmp = component;
        }

        @Override
        public final DataManager get() {
            // The parent exposes the source as an AccountManager, so its type is checked at
            // runtime below.
            final AccountManager source = Preconditions.checkNotNull(this.cmp.getDataSource(),
                    "Cannot return null from a non-@Nullable component method");
            // A source that already implements DataManager is returned unchanged, with no wrapper.
            if (source instanceof DataManager) {
                return (DataManager) source;
            }
            // A new proxy object is created on each get, so two calls never return the same
            // wrapper instance.
            return (DataManager) Proxy.newProxyInstance(DataManager.class.getClassLoader(),
                    new Class<?>[] {DataManager.class}, new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            // Forwards the called DataManager method and its arguments to the
                            // stored source by reflection.
                            try {
                                return method.invoke(source, args);
                            } catch (InvocationTargetException e) {
                                // Rethrows the underlying cause so callers see the original
                                // exception instead of the reflection wrapper.
                                throw e.getCause();
                            }
                        }
                    });
        }
    }
}
