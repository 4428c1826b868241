/*
 * Builds the presenters, controllers and helpers of the vehicle status screen, its info blocks,
 * the charge settings screens and the dashboard status card from the getters of one
 * VehicleComponent2. Each parent value goes through provided, which throws a NullPointerException
 * on null. Most private create methods build a new object on each call, so two collaborators share
 * an instance only where a method builds it once and passes it twice. One vehicle provider made in
 * the constructor is handed to the vehicle-dependent checkers and conditions. Targets call
 * register or inject, and their fields are overwritten each time.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.plugin.vehicle_status.ui.fullscreen.ChangeChargeModeInfoBlock;
import com.gm.plugin.vehicle_status.ui.fullscreen.ChargeModeInfoBlock;
import com.gm.plugin.vehicle_status.ui.fullscreen.PriorityChargeModeInfoBlock;
import com.google.common.base.Optional;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The vehicle status plugin's component. The status screen, its info blocks and the dashboard
 * status card hand themselves in and get new presenters built from what the parent
 * VehicleComponent2 offers.
 */
public final class VehicleStatusComponent implements ControllerRegistry.Injector, VehicleStatusInjector {
    /**
     * The parent; it is read again on every create call, never cached here.
     */
    private final VehicleComponent2 component;
    /**
     * Built once and passed to each vehicle-dependent checker and condition, so they all reach the
     * vehicle through the same supplier.
     */
    private final Provider<Optional<Vehicle>> vehicleProvider;

    public VehicleStatusComponent(VehicleComponent2 component) {
        // Checked here so a null parent fails at construction and not on the first injection.
        this.component = Preconditions.checkNotNull(component);
        this.vehicleProvider = new KeyFobPluginComponent.VehicleSupplier(component);
    }

    /**
     * Throws a NullPointerException carrying the message when the parent returns null.
     */
    private static <T> T provided(T value) {
        return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Forwards the parent's data source; it builds nothing of its own, so callers get whatever the
     * parent returns each time.
     */
    private AccountManager createDataSource() {
        return provided(this.component.getDataSource());
    }

    private DiagnosticsCache createCache() {
        return provided(this.component.getVehicleDiagnosticsCache());
    }

    private StringResolver createStrings() {
        return provided(this.component.getResourceUtil());
    }

    /**
     * Builds a new FeatureGate2 over the auth manager on each call, so every condition below that
     * takes one gets its own.
     */
    private OnStarSubscribedCondition createSubscribedCondition() {
        return new OnStarSubscribedCondition(new FeatureGate2(provided(this.component.getAuthManager())));
    }

    /**
     * Each reader pairs the data source with the diagnostics cache; a new one per call.
     */
    private DiagnosticsReader createReader() {
        return new DiagnosticsReader(createDataSource(), createCache());
    }

    /**
     * Builds its own reader and fetches the cache again, so a formatter and a reader created in
     * the same method do not share a reader.
     */
    private DiagnosticsValueFormatter createFormatter() {
        return new DiagnosticsValueFormatter(createReader(), createStrings(),
                provided(this.component.unitOfMeasureStringProvider()),
                provided(this.component.getStringFormatterUtil()),
                provided(this.component.getUnitConversionUtil()), createCache());
    }

    private StringProvider createStringProvider() {
        return new ResourceStringProvider(provided(this.component.getContext()));
    }

    /**
     * Pairs the data source with the cache, like the reader, but as a separate object.
     */
    private RefreshState createRefreshState() {
        return new RefreshState(createDataSource(), createCache());
    }

    private EventDispatcher createEventDispatcher() {
        return new EventDispatcher(provided(this.component.getEventBus()));
    }

    /**
     * Shares the vehicle provider with the other checkers, with a fresh subscribed condition and
     * data source.
     */
    private ConnectionState createConnectionState() {
        return new ConnectionState(this.vehicleProvider, createSubscribedCondition(), createDataSource());
    }

    /**
     * Takes the same two arguments as the EREV checker below, but builds a separate object.
     */
    private PropulsionTypeChecker createPropulsionTypeChecker() {
        return new PropulsionTypeChecker(this.vehicleProvider, provided(this.component.getPropulsionTypeHelper()));
    }

    private ErevPropulsionChecker createErevChecker() {
        return new ErevPropulsionChecker(this.vehicleProvider, provided(this.component.getPropulsionTypeHelper()));
    }

    /**
     * Wraps a fresh propulsion checker, so each Bolt EV condition has its own.
     */
    private BoltEvCondition createBoltEvCondition() {
        return new BoltEvCondition(createPropulsionTypeChecker());
    }

    private VehicleCommandSupport createVehicleCommandSupport() {
        return new VehicleCommandSupport(this.vehicleProvider, createSubscribedCondition(), createDataSource());
    }

    /**
     * The battery level status and the formatter each build their own reader.
     */
    private EvDataAccessor createEvData() {
        return new EvDataAccessor(new BatteryLevelStatus(createReader()), createFormatter());
    }

    /**
     * Gets an absent vehicle rather than the shared provider; its tire status reads through its
     * own reader.
     */
    private VehicleStatusSource createStatusSource() {
        return new VehicleStatusSource(Optional.<Vehicle>absent(), new TirePressureStatus(createReader()), createDataSource());
    }

    /**
     * The navigator is gated by an entitlement condition built from four inputs: command support,
     * electrified propulsion, location support and the Bolt EV check.
     */
    private ChargeStationNavigator createChargeStationNavigator() {
        return new ChargeStationNavigator(provided(this.component.getRouter()),
                new NavigationEntitlementCondition(createVehicleCommandSupport(),
                        new ElectrifiedPropulsionChecker(this.vehicleProvider, provided(this.component.getPropulsionTypeHelper())),
                        new LocationSupportedCondition(this.vehicleProvider, createSubscribedCondition()),
                        createBoltEvCondition()));
    }

    /**
     * The fuel economy figures for a vehicle that burns fuel only, the electric ones otherwise.
     */
    private EfficiencySource createEfficiencySource() {
        // The choice is made once, when the source is created: an electrified vehicle gets the
        // EREV item, which also takes strings, and any other vehicle gets the fuel item.
        EfficiencyItemBase item = new ElectrifiedPropulsionChecker(this.vehicleProvider,
                provided(this.component.getPropulsionTypeHelper())).isElectrified()
                ? new ErevEfficiencyItem(createFormatter(), createStrings())
                : new FuelEfficiencyItem(createFormatter());
        // Another reader is built here, apart from the ones inside the item's formatter.
        return new EfficiencyItemSource(item, createReader());
    }

    /**
     * Arguments follow the DiagnosticsRefreshController constructor by position, as the
     * dashboard's component builds it.
     */
    private DiagnosticsRefreshController createDiagnosticsRefreshController() {
        // One data source is fetched and passed to every argument below that takes it.
        AccountManager dataSource = createDataSource();
        // Shared by the controller and the diagnostics tracker, so both check requests through the
        // same object.
        VehicleRequestChecker requestChecker = new VehicleRequestChecker(dataSource);
        // Shared by the controller, the smart driver condition and the UBI condition inside the
        // event handler.
        VehicleCommandSupport commandSupport = createVehicleCommandSupport();
        // Passed twice, to the event handler and to the controller directly, so both hold the same
        // condition.
        SmrtDvrEntitledCondition smartDriver = new SmrtDvrEntitledCondition(commandSupport, dataSource, this.vehicleProvider);
        // The event bus is fetched twice from the parent, for the controller and for the tracker.
        return new DiagnosticsRefreshController(
                provided(this.component.getEventBus()),
                dataSource,
                requestChecker,
                provided(this.component.vehicleServiceHelper()),
                provided(this.component.getWifiServiceEntitlement()),
                new DataServiceEntitledCondition(createSubscribedCondition(), dataSource, this.vehicleProvider),
                commandSupport,
                new AysAlertCardCondition(dataSource,
                        new CouponsOrHotelsCondition(this.vehicleProvider,
                                new FeatureGate2(provided(this.component.getAuthManager())), dataSource),
                        provided(this.component.getOmnibusSharedPreferenceFacade())),
                new DiagnosticsTracker(dataSource, provided(this.component.getEventBus()), requestChecker),
                new VehicleDataEventHandler(dataSource, provided(this.component.getEventBusRegistration()),
                        new SmrtDvrUbiEntitledCondition(dataSource, this.vehicleProvider, commandSupport),
                        smartDriver, provided(this.component.vehicleServiceHelper())),
                smartDriver,
                provided(this.component.getRegionEntitlement()),
                new HfcEntitlementCondition(createSubscribedCondition(), dataSource, this.vehicleProvider),
                new HandsFreeCallingCondition(createSubscribedCondition(), this.vehicleProvider));
    }

    /**
     * Argument order follows VehicleStatusPresenter's constructor.
     */
    @Override
    public void register(VehicleStatusFragment fragment) {
        // The fragment keeps its own refresh state, apart from the ones the info block presenters
        // build.
        fragment.refreshState = createRefreshState();
        // The blocks get the parent's cache, which addTo loads before placing any block.
        fragment.blocks = new VehicleStatusBlocks(createPropulsionTypeChecker(), createErevChecker(), createCache());
        // Each registration builds a whole new refresh controller graph, wrapped in the fragment
        // host.
        fragment.presenter = new VehicleStatusPresenter(
                new FragmentHost(createDiagnosticsRefreshController()),
                provided(this.component.getBleDataHelper()),
                createConnectionState(),
                new FeatureStateCondition(this.vehicleProvider),
                createDataSource(),
                createEventDispatcher(),
                new SessionStore());
    }

    @Override
    public void inject(OilLifeInfoBlock infoBlock) {
        // Fetched once, so the presenter and the region support condition hold the same region
        // resolver.
        RegionResolver regions = provided(this.component.getRegionEntitlement());
        // The summary view and the charge settings context each get their own string resolver from
        // the parent.
        infoBlock.presenter = new OilLifePresenter(
                new ChargeSettingsContext(createStrings()),
                new SummaryView(createStrings()),
                createEventDispatcher(),
                new OilLifeCondition(createSubscribedCondition(), this.vehicleProvider),
                createStringProvider(),
                createRefreshState(),
                regions,
                new ServiceVisitBridge(provided(this.component.getEventBus())),
                new RegionSupportCondition(new EuropeanDriverCondition(this.vehicleProvider), regions,
                        provided(this.component.getLocaleProvider())));
    }

    @Override
    public void inject(OdometerInfoBlock infoBlock) {
        // The vehicle is fetched from the parent now, at injection, and passed as a value, while
        // the conditions beside it get the shared provider.
        infoBlock.presenter = new OdometerPresenter(
                createEventDispatcher(),
                createRefreshState(),
                new OdometerSource(createFormatter(), createReader()),
                new TelematicsCondition(createSubscribedCondition(), this.vehicleProvider),
                new LastTripDistanceCondition(createSubscribedCondition(), this.vehicleProvider),
                provided(this.component.getVehicle()),
                new VehicleSupportChecker(),
                createSubscribedCondition());
    }

    @Override
    public void inject(FuelLevelInfoBlock infoBlock) {
        // The repository pairs a reader with a formatter that builds another reader of its own.
        infoBlock.presenter = new FuelLevelPresenter(
                new ChargeSettingsContext(createStrings()),
                new SummaryView(createStrings()),
                new DiagnosticsRepository(createReader(), createFormatter()),
                createEventDispatcher(),
                createStringProvider(),
                createRefreshState(),
                provided(this.component.getRegionEntitlement()));
    }

    @Override
    public void register(TirePressureInfoBlock infoBlock) {
        // The status source and the connection state each build their own readers and data
        // sources.
        infoBlock.presenter = new TirePressurePresenter(
                createEventDispatcher(),
                createStatusSource(),
                new ThemeResolver(provided(this.component.getContext())),
                createReader(),
                createConnectionState());
    }

    /**
     * Builds a new filler on each call, over its own tire status and reader.
     */
    @Override
    public TirePressureController getPrimary() {
        return new TirePressureFiller(new TirePressureStatus(createReader()), createFormatter(), createStringProvider());
    }

    /**
     * Same as getPrimary, but a separate instance, so the two fillers share no state.
     */
    @Override
    public TirePressureController getSecondary() {
        return new TirePressureFiller(new TirePressureStatus(createReader()), createFormatter(), createStringProvider());
    }

    /**
     * Argument order follows BatteryRangePresenter's constructor.
     */
    @Override
    public void register(BatteryRangeInfoBlock infoBlock) {
        // The Bolt EV condition and the propulsion checker are each built more than once here, so
        // the presenter and its conditions hold different instances.
        infoBlock.presenter = new BatteryRangePresenter(
                new ChargeSettingsContext(createStrings()),
                new LinearGaugeModel(createStrings()),
                provided(this.component.getEventBusRegistration()),
                createStringProvider(),
                createReader(),
                createEvData(),
                new EvBatteryLevelCondition(createSubscribedCondition(), this.vehicleProvider,
                        provided(this.component.getBleDataHelper()), createBoltEvCondition()),
                createChargeStationNavigator(),
                provided(this.component.getCountryConfigUtil()),
                new LoginState(provided(this.component.getContext())),
                new IntentHelper(provided(this.component.getContext())),
                createPropulsionTypeChecker(),
                createBoltEvCondition(),
                new ConnectedVehicleCondition(createSubscribedCondition(), createPropulsionTypeChecker()));
    }

    /**
     * The fuel gauge model comes before the EV one, as BatteryFuelRangePresenter takes them.
     */
    @Override
    public void register(BatteryFuelRangeInfoBlock infoBlock) {
        // Two separate gauge models, each with its own string resolver.
        infoBlock.presenter = new BatteryFuelRangePresenter(
                new ChargeSettingsContext(createStrings()),
                new LinearGaugeModel(createStrings()),
                new LinearGaugeModel(createStrings()),
                provided(this.component.getEventBusRegistration()),
                createStringProvider(),
                createReader(),
                new DiagnosticsHelper(new FuelLevelStatus(createReader()), createFormatter(),
                        provided(this.component.getRegionEntitlement())),
                createEvData(),
                createStatusSource(),
                createChargeStationNavigator());
    }

    @Override
    public void register(EfficiencyInfoBlock infoBlock) {
        // Built once; its isMet goes in as a method reference, so the presenter checks last-trip
        // fuel economy each time it asks.
        LastTripFuelEconomyCondition lastTrip = new LastTripFuelEconomyCondition(createSubscribedCondition(), this.vehicleProvider);
        infoBlock.presenter = new EfficiencyPresenter(
                createEventDispatcher(),
                createEfficiencySource(),
                createReader(),
                lastTrip::isMet,
                new EvDistanceSource(createFormatter()),
                new OdometerSource(createFormatter(), createReader()),
                createStringProvider(),
                createConnectionState(),
                new FeatureStateCondition(this.vehicleProvider),
                createDataSource());
        // Set after the presenter is built, so its constructor cannot use the tabs; this line must
        // come after the assignment above, since it writes into that presenter.
        infoBlock.presenter.tabView = new EfficiencyTabs(infoBlock.getTabs());
    }

    /**
     * Argument order follows DashboardStatusPresenter's constructor.
     */
    public DashboardStatusPresenter createDashboardStatusPresenter() {
        // Shared by the not-EU diagnostic condition and the presenter itself.
        VehicleCommandSupport commandSupport = createVehicleCommandSupport();
        // Shared by the not-EU condition and the presenter, so both use the same resolver.
        RegionResolver regions = provided(this.component.getRegionEntitlement());
        return new DashboardStatusPresenter(
                provided(this.component.getEventBus()),
                provided(this.component.getEventBusRegistration()),
                new FuelDataProvider(new FuelLevelStatus(createReader()), createFormatter()),
                createReader(),
                regions,
                createPropulsionTypeChecker(),
                createBoltEvCondition(),
                createErevChecker(),
                createEvData(),
                new DiagnosticNotEuCondition(commandSupport, regions),
                commandSupport,
                provided(this.component.getBleDataHelper()),
                createDataSource(),
                createCache());
    }

    /**
     * Whether the dashboard shows the status card: diagnostics supported, or a Bolt EV.
     */
    public Condition createCardCondition() {
        // Both conditions are built once here; the returned lambda evaluates them on every call.
        DiagnosticsSupportCondition diagnostics = new DiagnosticsSupportCondition(createSubscribedCondition(), this.vehicleProvider);
        BoltEvCondition boltEv = createBoltEvCondition();
        // Short-circuits: the Bolt EV check runs only when diagnostics are not supported.
        return () -> diagnostics.isMet() || boltEv.isBoltEv();
    }

    /**
     * The alerts the dashboard status card chooses from, worst first.
     */
    public ModelSpec createAlertOptions() {
        // Each alert input builds its own reader, so the exhaust fluid, tire, fuel and EV checks
        // read through separate readers.
        return VehicleStatusAlerts.create(createReader(), new TirePressureStatus(createReader()),
                new FuelDataProvider(new FuelLevelStatus(createReader()), createFormatter()),
                createEvData(), provided(this.component.getRegionEntitlement()), createErevChecker());
    }

    /**
     * A new charging status on each call, so ChargeRateFragment's presenter and controller get
     * separate ones.
     */
    private ChargingStatusProvider createChargingStatus() {
        return new ChargingStatusProvider(new PlugChargeStates(createReader()), createFormatter(), createStrings(),
                createEvData(), provided(this.component.getContext()), new VehicleRequestChecker(createDataSource()));
    }

    @Override
    public void inject(ChargeSettingsFragment fragment) {
        // Overwrites the fragment's presenter on each call.
        fragment.presenter = new GrayOverlayPresenter(provided(this.component.getEventBusRegistration()),
                provided(this.component.getVehicleFacade()), createBoltEvCondition(), createVehicleCommandSupport());
    }

    @Override
    public void inject(ChargeModeSelectionInfoBlock infoBlock) {
        infoBlock.presenter = new ChargeModeSelectionPresenter(new ChargeSettingsContext(createStrings()),
                provided(this.component.getEventBusRegistration()), createReader(), createChargingStatus(),
                provided(this.component.getRouter()));
    }

    @Override
    public void inject(ChangeChargeModeInfoBlock infoBlock) {
        infoBlock.presenter = new ChargeModePresenter2(new ChargeSettingsContext(createStrings()), createChargingStatus(),
                createStrings());
    }

    @Override
    public void inject(ChargeStatusInfoBlock infoBlock) {
        // Shared by the no-blocking feature condition and the presenter.
        VehicleCommandSupport commandSupport = createVehicleCommandSupport();
        // Shared by the no-blocking feature condition and the charger power level condition.
        ElectrifiedPropulsionChecker electrified = new ElectrifiedPropulsionChecker(this.vehicleProvider,
                provided(this.component.getPropulsionTypeHelper()));
        // Shared by the charging status provider and the presenter, so both read the same plug
        // state object.
        PlugChargeStates plugStates = new PlugChargeStates(createReader());
        infoBlock.presenter = new ChargeStatusPresenter(
                provided(this.component.getEventBus()),
                new ChargeSettingsContext(createStrings()),
                provided(this.component.getEventBusRegistration()),
                new EvChargeStateCondition(createSubscribedCondition(), this.vehicleProvider,
                        provided(this.component.getBleDataHelper()), createBoltEvCondition()),
                createReader(),
                new ChargingStatusProvider(plugStates, createFormatter(), createStrings(), createEvData(),
                        provided(this.component.getContext()), new VehicleRequestChecker(createDataSource())),
                createStrings(),
                provided(this.component.getRouter()),
                new NoBlockingFeatureCondition(commandSupport, electrified,
                        provided(this.component.getEvChargeAbortEntitlement()),
                        provided(this.component.getEvChargeCompleteEntitlement()),
                        provided(this.component.getEvPluginReminderEntitlement()),
                        provided(this.component.getEvWeatherReminderEntitlement())),
                new ChargerPowerLevelCondition(electrified),
                plugStates,
                commandSupport,
                provided(this.component.getVehicleFacade()));
    }

    /**
     * Argument order follows ChargeSettingsPresenter's constructor.
     */
    private ChargeSettingsPresenter createChargeSettingsPresenter() {
        // Each call builds a new presenter with its own charging status and command support.
        return new ChargeSettingsPresenter(
                provided(this.component.getEventBus()),
                provided(this.component.getThemeResolver()),
                provided(this.component.getEventBusRegistration()),
                createChargingStatus(),
                createVehicleCommandSupport(),
                provided(this.component.getVehicleFacade()),
                createBoltEvCondition());
    }

    @Override
    public void register(ChargeModeFragment fragment) {
        // getActivity returns null before the fragment is attached, so this must run once it is
        // attached.
        fragment.navBar = new NavBar(fragment.getActivity());
        // Same kind of presenter as ChargeSettingsFragment2 gets, but a separate instance.
        fragment.presenter = createChargeSettingsPresenter();
    }

    /**
     * Argument order follows ChargeReductionController's constructor.
     */
    @Override
    public void inject(ChargeRateFragment fragment) {
        // Fetched once, so the presenter and the controller's refresh reference use the same
        // facade.
        ChargeRateSettings vehicleFacade = provided(this.component.getVehicleFacade());
        fragment.presenter = new ChargeRatePresenter(createChargingStatus(), provided(this.component.getThemeResolver()),
                createVehicleCommandSupport(), vehicleFacade, createBoltEvCondition());
        // The progress dialogs take the fragment's activity, so this too needs an attached
        // fragment.
        fragment.controller = new ChargeReductionController(
                new ChargeRequestHolder(provided(this.component.getRegionEntitlement())),
                createChargingStatus(),
                createStringProvider(),
                new ChargeSettingsContext(createStrings()),
                new ProgressDialogs(fragment.getActivity()),
                provided(this.component.getEventBusRegistration()),
                vehicleFacade::refresh,
                provided(this.component.getRouter()));
    }

    @Override
    public void inject(PriorityChargeModeInfoBlock infoBlock) {
        // The presenter is gated by command support, which combines the vehicle, the subscription,
        // electrified propulsion and the facade.
        infoBlock.presenter = new PriorityChargePresenter(
                createChargingStatus(),
                createStringProvider(),
                createRefreshState(),
                new CommandSupportGate(this.vehicleProvider, createSubscribedCondition(),
                        new ElectrifiedPropulsionChecker(this.vehicleProvider, provided(this.component.getPropulsionTypeHelper())),
                        provided(this.component.getVehicleFacade())));
    }

    /**
     * The departure times are saved through the vehicle facade.
     */
    @Override
    public void inject(ChargeModeInfoBlock infoBlock) {
        // The facade is fetched when the method reference is evaluated, here, so a null facade
        // fails at injection and not on the first save.
        infoBlock.controller = new ChargeModeInfoBlock.Controller(
                new DepartureTimeEditor(createChargingStatus(), provided(this.component.getVehicleFacade())::sendDepartureTimes,
                        provided(this.component.getEventBus())),
                provided(this.component.getEventBusRegistration()));
    }

    @Override
    public void inject(ChargeSettingsFragment2 fragment) {
        // Gets no nav bar, unlike ChargeModeFragment.
        fragment.presenter = createChargeSettingsPresenter();
    }
}
