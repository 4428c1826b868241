/*
 * Supplies every dependency the activity's screens request: app-wide objects are forwarded to the
 * DebugApplication on each call, and activity-scoped objects sit in fields that stay null until
 * first requested and are then reused. Entitlement conditions are cached per product command in an
 * EnumMap, and one shared VehicleCommandSupport and IntentHelper feed many of the objects built
 * here. The inject methods give shared views their presenters, while mainPresenter and
 * pluginCollection assemble a new object graph on every call. The router and vehicle source are
 * fixed once in the constructor.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;

import com.gm.gemini.core.BluetoothBroadcastReceiver;
import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.gm.gemini.plugin_common_resources.ui.view.CheckForRecallButton;
import com.gm.gemini.plugin_common_resources.ui.view.CurrentSystemOfMeasureTextView;
import com.gm.gemini.plugin_common_resources.ui.view.CurrentVehicleMakeTextView;
import com.gm.gemini.plugin_common_resources.ui.view.OnStarVehicleScopeHeader;
import com.gm.gemini.plugin_common_resources.ui.view.RemoteLinkSunsetInfoBlock;
import com.gm.gemini.plugin_common_resources.ui.view.SendNavButtons;
import com.gm.gemini.plugin_common_resources.ui.view.UriLoadWebView;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import com.google.common.base.Optional;
import com.squareup.okhttp.OkHttpClient;

import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import de.greenrobot.event.EventBus;
import javax.inject.Provider;

/**
 * The component of the main activity. App-wide objects come from the application's graph; the
 * activity's own objects are made once per component by ServiceModule2 and kept.
 */
public final class ActivityComponent implements VehicleComponent2 {
    private final FragmentActivity activity;
    private final DebugApplication app;
    private final ServiceModule2 module;
    private final Navigator router;
    private final Provider<Optional<Vehicle>> vehicleSource;
    /**
     * Each ProductsCommand maps to at most one condition, created the first time its getter runs.
     */
    private final Map<ProductsCommand, CommandEntitlementCondition> entitlements = new EnumMap<>(ProductsCommand.class);

    /**
     * Each field from here down is built on the first call to its getter and reused afterwards.
     */
    private RegionResolver regionResolver;
    private VehicleCommandSupport vehicleCommandSupport;
    private BleRequestFactory bleRequestFactory;
    private CommandServiceLauncher commandServiceLauncher;
    private PairingServiceLauncher pairingServiceLauncher;
    private SmrfVehicleQuery smrfVehicleQuery;
    private BleRequestStore bleRequestStore;
    private BluetoothBroadcastReceiver bluetoothBroadcastReceiver;
    private BroadcastManager broadcastManager;
    private DigitalAssetSearch digitalAssetSearch;
    private DisplayResourceUtil displayResourceUtil;
    private ChannelSubscriptionCommand channelSubscriptionCommand;
    private LayoutInflater layoutInflater;
    private PermissionGateway permissionGateway;
    private PermissionManager permissionManager;
    private QuickViewCallbacks quickViewCallbacks;
    private SunsetWarningDialog sunsetWarningDialog;
    private TimeFormatter timeFormatter;
    private VariantDataSource variantDataSource;
    private DiagnosticsCache diagnosticsCache;
    private ChargeRateSettings chargeRateSettings;
    private FavoriteDealers favoriteDealers;
    private IntentHelper intentHelper;

    public ActivityComponent(FragmentActivity activity, int containerId) {
        this.activity = activity;
        // The cast throws ClassCastException unless the activity runs inside a DebugApplication.
        this.app = (DebugApplication) activity.getApplication();
        this.module = new ServiceModule2(activity, containerId);
        // The router is built once here, so getRouter never returns null and every caller shares
        // it.
        this.router = new RouterProvider(module).get();
        // this::getDataSource is passed as a method reference, so the account store is looked up
        // when the vehicle source needs it.
        this.vehicleSource = new VehicleSourceFactory(new ServiceModule(app.getContext()), this::getDataSource);
    }

    @Override
    public SubscriberService getAccountDataSource() {
        return app.getAccountDataSource();
    }

    @Override
    public Application getApplication() {
        return app.getApplication();
    }

    @Override
    public DemoMode getAuthManager() {
        return app.getAuthManager();
    }

    @Override
    public AccountRepository getAuthVault() {
        return app.getAuthVault();
    }

    @Override
    public SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto() {
        return app.getSecureKeyChainBackedCrypto();
    }

    @Override
    public BleVehicleDataHandler getBleVehicleDataHandler() {
        return app.getBleVehicleDataHandler();
    }

    @Override
    public BrandState getBuildConfiguration() {
        // The application object is itself the build configuration.
        return app;
    }

    @Override
    public CacheStore getCachedDataSource() {
        return app.getCachedDataSource();
    }

    @Override
    public AccountManager getDataSource() {
        return app.getDataSource();
    }

    @Override
    public ThemeProvider defaultThemeProvider() {
        return app.defaultThemeProvider();
    }

    @Override
    public EventBus getEventBus() {
        return app.getEventBus();
    }

    @Override
    public ClientConfig2 getDeviceIdProvider() {
        return app.getDeviceIdProvider();
    }

    @Override
    public String getFacebookAppId() {
        return app.getFacebookAppId();
    }

    @Override
    public String getEquipKey() {
        return app.getEquipKey();
    }

    @Override
    public NotificationPresenter getGeminiNotificationManager() {
        return app.getGeminiNotificationManager();
    }

    @Override
    public AuthManager2 getGateKeeperUtil() {
        return app.getGateKeeperUtil();
    }

    @Override
    public AuthManager getGateKeeper() {
        return app.getGateKeeper();
    }

    @Override
    public Locale getAccountLocale() {
        return app.getAccountLocale();
    }

    @Override
    public Locale getDeviceLocale() {
        return app.getDeviceLocale();
    }

    @Override
    public LogonService getLogonService() {
        return app.getLogonService();
    }

    @Override
    public FanOutListener getLogoffService() {
        return app.getLogoffService();
    }

    @Override
    public Config getOCSDKConfig() {
        return app.getOCSDKConfig();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return app.getOkHttpClient();
    }

    @Override
    public PropulsionTypeHelper getPropulsionTypeHelper() {
        return app.getPropulsionTypeHelper();
    }

    @Override
    public RegionCountryConfigUtil getRegionCountryConfigUtil() {
        return app.getRegionCountryConfigUtil();
    }

    @Override
    public ClientConfig getTelenavSDKConfig() {
        return app.getTelenavSDKConfig();
    }

    @Override
    public HttpClientProvider getServiceCacheUtil() {
        return app.getServiceCacheUtil();
    }

    @Override
    public Brand getSelectedServiceSDKConfig() {
        return app.getSelectedServiceSDKConfig();
    }

    @Override
    public Brand getDefaultServiceSDKConfig() {
        return app.getDefaultServiceSDKConfig();
    }

    @Override
    public Executor getTaskRunner() {
        return app.getTaskRunner();
    }

    @Override
    public UnitConverter getUnitConversionUtil() {
        return app.getUnitConversionUtil();
    }

    @Override
    public UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
        return app.unitOfMeasureStringProvider();
    }

    @Override
    public VehicleServiceLauncher vehicleServiceHelper() {
        return app.vehicleServiceHelper();
    }

    @Override
    public ChargeSettingsBundle getThemeResolver() {
        return app.getThemeResolver();
    }

    @Override
    public VehicleDataService getVehicleDataSource() {
        return app.getVehicleDataSource();
    }

    @Override
    public CommandEventDispatcher getVehicleCommandEventHandler() {
        return app.getVehicleCommandEventHandler();
    }

    @Override
    public RegionResolver getRegionEntitlement() {
        // The first resolver the app returns is kept; later calls return it even if the app would
        // now return another.
        if (regionResolver == null) {
            regionResolver = app.getRegionEntitlement();
        }
        return regionResolver;
    }

    @Override
    public SmartAlertController getSmartAlertController() {
        return app.getSmartAlertController();
    }

    @Override
    public AppShortcutManager getAppShortcutManager() {
        return app.getAppShortcutManager();
    }

    @Override
    public AppSettings getDevPreferences() {
        return app.getDevPreferences();
    }

    @Override
    public SystemClockFacade getSystemClockFacade() {
        return app.getSystemClockFacade();
    }

    @Override
    public CmsSdk getCmsSdk() {
        return app.getCmsSdk();
    }

    @Override
    public AppLinkManager getAppLinkManager() {
        return app.getAppLinkManager();
    }

    @Override
    public SortedViewList getAlertTrayModel() {
        return app.getAlertTrayModel();
    }

    @Override
    public NotificationManagerCompat getNotificationManagerCompat() {
        return app.getNotificationManagerCompat();
    }

    @Override
    public AuthSdkCreator getAuthSdkCreator() {
        return app.getAuthSdkCreator();
    }

    @Override
    public ApiClientFactory getAppSdkConfigInitializer() {
        return app.getAppSdkConfigInitializer();
    }

    @Override
    public PreferenceStore getDefaultSharedPreferenceFacade() {
        return app.getDefaultSharedPreferenceFacade();
    }

    @Override
    public PreferenceStore getOmnibusSharedPreferenceFacade() {
        return app.getOmnibusSharedPreferenceFacade();
    }

    @Override
    public LocaleResolver3 getLocaleProvider() {
        return app.getLocaleProvider();
    }

    @Override
    public Optional<Vehicle> getVehicle() {
        return app.getVehicle();
    }

    @Override
    public List<? extends Vehicle> vehicles() {
        return app.vehicles();
    }

    @Override
    public StringResolver getResourceUtil() {
        return app.getResourceUtil();
    }

    @Override
    public Context getContext() {
        return app.getContext();
    }

    @Override
    public SetGuard getEventBusRegistration() {
        return app.getEventBusRegistration();
    }

    @Override
    public CountryConfigUtil getCountryConfigUtil() {
        return app.getCountryConfigUtil();
    }

    @Override
    public CommandEntitlementCondition getWifiServiceEntitlement() {
        // Each entitlement getter passes its ProductsCommand constant to entitlement(), so
        // repeated calls return the same cached condition.
        return entitlement(ProductsCommand.WIFI);
    }

    @Override
    public CommandEntitlementCondition getTheftServiceEntitlement() {
        return entitlement(ProductsCommand.THEFT);
    }

    @Override
    public CommandEntitlementCondition getDiagnosticReportsServiceEntitlement() {
        return entitlement(ProductsCommand.OVD);
    }

    @Override
    public CommandEntitlementCondition getDiagnosticAlertServiceEntitlement() {
        // This getter reads the PROACTIVE_ALERT command.
        return entitlement(ProductsCommand.PROACTIVE_ALERT);
    }

    @Override
    public CommandEntitlementCondition getProactiveAlertServiceEntitlement() {
        // This getter reads the PROGNOSTIC_ALERT command.
        return entitlement(ProductsCommand.PROGNOSTIC_ALERT);
    }

    @Override
    public CommandEntitlementCondition getDealerMaintenanceServiceEntitlement() {
        return entitlement(ProductsCommand.DMN);
    }

    @Override
    public CommandEntitlementCondition getEvChargeAbortEntitlement() {
        return entitlement(ProductsCommand.EV_CHARGE_ABORT);
    }

    @Override
    public CommandEntitlementCondition getEvChargeCompleteEntitlement() {
        return entitlement(ProductsCommand.EV_CHARGE_COMPLETE);
    }

    @Override
    public CommandEntitlementCondition getEvPluginReminderEntitlement() {
        return entitlement(ProductsCommand.EV_PLUGIN_REMINDER);
    }

    @Override
    public CommandEntitlementCondition getEvWeatherReminderEntitlement() {
        return entitlement(ProductsCommand.EV_WEATHER_REMINDER);
    }

    @Override
    public BleRequestFactory getBleCommandHelper() {
        if (bleRequestFactory == null) {
            // getBleCommandServiceHelper is built first if needed, so the request factory and all
            // other callers share one command launcher.
            bleRequestFactory = new BleRequestFactory(getVehicleDataSource(), getBleCommandServiceHelper());
        }
        return bleRequestFactory;
    }

    @Override
    public CommandServiceLauncher getBleCommandServiceHelper() {
        if (commandServiceLauncher == null) {
            commandServiceLauncher = new CommandServiceLauncher(getContext(), getVehicleCommandEventHandler());
        }
        return commandServiceLauncher;
    }

    @Override
    public PairingServiceLauncher getBleConnectServiceHelper() {
        if (pairingServiceLauncher == null) {
            pairingServiceLauncher = new PairingServiceLauncher();
        }
        return pairingServiceLauncher;
    }

    @Override
    public SmrfVehicleQuery getBleDataHelper() {
        if (smrfVehicleQuery == null) {
            smrfVehicleQuery = new SmrfVehicleQuery();
        }
        return smrfVehicleQuery;
    }

    @Override
    public BleRequestStore getBleDatasource() {
        if (bleRequestStore == null) {
            bleRequestStore = new BleRequestStore(getContext());
        }
        return bleRequestStore;
    }

    @Override
    public BluetoothBroadcastReceiver getBluetoothBroadcastReceiver() {
        if (bluetoothBroadcastReceiver == null) {
            bluetoothBroadcastReceiver = new BluetoothBroadcastReceiver();
        }
        return bluetoothBroadcastReceiver;
    }

    @Override
    public BroadcastManager getBroadcastManager() {
        if (broadcastManager == null) {
            // The static provider is called only once per component, because the result is kept.
            broadcastManager = ServiceModule2.provideBroadcastManager(getContext());
        }
        return broadcastManager;
    }

    @Override
    public DigitalAssetSearch getDigitalAssetSearchSdk() {
        if (digitalAssetSearch == null) {
            digitalAssetSearch = ServiceModule2.provideDigitalAssetSearchSdk(getOCSDKConfig());
        }
        return digitalAssetSearch;
    }

    @Override
    public DisplayResourceUtil getDisplayResourceUtil() {
        if (displayResourceUtil == null) {
            displayResourceUtil = ServiceModule2.provideDisplayResourceUtil(getContext());
        }
        return displayResourceUtil;
    }

    @Override
    public ChannelSubscriptionCommand getIdeNotificationPreferenceHandler() {
        if (channelSubscriptionCommand == null) {
            AccountManager accountManager = getDataSource();
            // The entitlement condition uses the shared vehicle source and the cached
            // VehicleCommandSupport; the enrollment navigator is new.
            channelSubscriptionCommand = ServiceModule2.provideIdeNotificationPreferenceHandler(new EnrollWaitNavigator(getContext(), accountManager), getAuthManager(), accountManager, getEventBusRegistration(), new SmrtDvrUbiEntitledCondition(accountManager, vehicleSource, getVehicleCommandSupport()));
        }
        return channelSubscriptionCommand;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        if (layoutInflater == null) {
            layoutInflater = ServiceModule2.provideLayoutInflater(activity);
        }
        return layoutInflater;
    }

    @Override
    public PermissionGateway getPermissionFacade() {
        if (permissionGateway == null) {
            // Wraps the cached PermissionManager, so permission requests and their answers go
            // through one manager.
            permissionGateway = new RuntimePermissions(getPermissionManager(), activity);
        }
        return permissionGateway;
    }

    /** Asks the user for the permissions that the activity's screens need, and takes the answers. */
    public PermissionManager getPermissionManager() {
        // Kept for the component's life, so answers delivered later reach the same manager that
        // asked.
        if (permissionManager == null) {
            permissionManager = new PermissionManager(activity);
        }
        return permissionManager;
    }

    @Override
    public QuickViewCallbacks getQuickViewController() {
        if (quickViewCallbacks == null) {
            // A new QuickViewModule is created only to take its controller; the module itself is
            // not kept.
            quickViewCallbacks = new QuickViewModule().controller;
        }
        return quickViewCallbacks;
    }

    @Override
    public SunsetWarningDialog getRemoteLinkSunsetUtil() {
        if (sunsetWarningDialog == null) {
            sunsetWarningDialog = ServiceModule2.provideRemoteLinkSunsetUtil(getContext(), getBuildConfiguration(), getOmnibusSharedPreferenceFacade());
        }
        return sunsetWarningDialog;
    }

    @Override
    public Navigator getRouter() {
        // Set in the constructor, so no lazy check is needed.
        return router;
    }

    @Override
    public TimeFormatter getStringFormatterUtil() {
        if (timeFormatter == null) {
            timeFormatter = ServiceModule2.provideStringFormatterUtil(getContext(), getLocaleProvider());
        }
        return timeFormatter;
    }

    @Override
    public VariantDataSource getVariantDataSource() {
        if (variantDataSource == null) {
            Context context = getContext();
            // The variant source reads from a file store bound to the app context and the cached
            // region resolver.
            variantDataSource = ServiceModule2.provideVariantDataSource(new ModelVariantsSource(new ModelVariantsFileStore(context), context, getRegionEntitlement()));
        }
        return variantDataSource;
    }

    @Override
    public DiagnosticsCache getVehicleDiagnosticsCache() {
        if (diagnosticsCache == null) {
            diagnosticsCache = ServiceModule2.provideVehicleDiagnosticsCache(getDataSource());
        }
        return diagnosticsCache;
    }

    @Override
    public ChargeRateSettings getVehicleFacade() {
        if (chargeRateSettings == null) {
            // Reuses the cached command launcher, so charge settings commands share it with the
            // BLE request factory.
            chargeRateSettings = ServiceModule2.provideVehicleFacade(getBleCommandServiceHelper(), getDataSource(), vehicleServiceHelper(), getEventBus());
        }
        return chargeRateSettings;
    }

    @Override
    public FavoriteDealers preferredDealerFacade() {
        if (favoriteDealers == null) {
            AccountManager accountManager = getDataSource();
            // The sync manager gets its own SessionFactory and DealerPreferences, separate from
            // those built in mainPresenter.
            VehicleSyncManager sessions = new VehicleSyncManager(getGateKeeper(), accountManager, new SessionFactory(getOCSDKConfig(), getAppSdkConfigInitializer(), getRegionEntitlement(), accountManager), new DealerPreferences(getRegionEntitlement(), accountManager), getTaskRunner());
            // DealerServiceHub receives only the PreferredDealerSync; its other three arguments
            // are null.
            favoriteDealers = ServiceModule2.providePreferredDealerFacade(new FavoriteDealersImpl(accountManager, new DealerServiceHub(null, new PreferredDealerSync(sessions, accountManager, getEventBus()), null, null), new DealerPreferences(getRegionEntitlement(), accountManager)));
        }
        return favoriteDealers;
    }

    @Override
    public void inject(VehicleScreen vehicleScreen) {
        // The permission provider is built from the cached facade, so every vehicle screen shares
        // one permission path.
        InjectionHelper.inject(vehicleScreen, PermissionProvider.provide(getPermissionFacade()));
    }

    @Override
    public void inject(CheckForRecallButton checkForRecallButton) {
        // Both the availability condition and the presenter use the same router and region
        // resolver.
        RecallAvailabilityCondition availability = new RecallAvailabilityCondition(getRegionEntitlement(), new EuropeDriverCountryCondition(vehicleSource), getLocaleProvider(), getRouter(), vehicleSource);
        checkForRecallButton.presenter = new CheckRecallPresenter(getRouter(), availability, getRegionEntitlement());
    }

    @Override
    public void inject(CurrentSystemOfMeasureTextView currentSystemOfMeasureTextView) {
        AccountManager accountManager = getDataSource();
        // Unit resolution combines the account, the region country config and the locale provider.
        currentSystemOfMeasureTextView.presenter = new MeasurementPresenter(accountManager, new UnitSetResolver(accountManager, getRegionCountryConfigUtil(), getLocaleProvider()), unitOfMeasureStringProvider(), getLocaleProvider());
    }

    @Override
    public void inject(CurrentVehicleMakeTextView currentVehicleMakeTextView) {
        // getVehicle returns an Optional value, not a supplier, so the presenter sees the vehicle
        // selected at injection time.
        currentVehicleMakeTextView.presenter = new VehicleMakePresenter(getVehicle());
    }

    @Override
    public void inject(OnStarVehicleScopeHeader onStarVehicleScopeHeader) {
        // The header's presenters read command support from the shared VehicleCommandSupport.
        onStarVehicleScopeHeader.presenterContainer = PresenterContainerFactory.create(getVehicleCommandSupport());
    }

    @Override
    public void inject(RemoteLinkSunsetInfoBlock remoteLinkSunsetInfoBlock) {
        remoteLinkSunsetInfoBlock.presenter = new BrandSunsetWarningHandler(getDataSource(), getResourceUtil(), getIntentHelper(), getCountryConfigUtil());
    }

    @Override
    public void inject(SendNavButtons sendNavButtons) {
        Context context = getContext();
        sendNavButtons.presenter = new NavButtonsPresenter(getDataSource(), vehicleServiceHelper(), new LoginState(context), new ContextLabelProvider(context));
    }

    @Override
    public void inject(UriLoadWebView uriLoadWebView) {
        // The view's presenter takes a check built from the dev preferences and the application;
        // the app launcher is the shared IntentHelper.
        uriLoadWebView.presenter = new WebViewController(new AlwaysDisabledCheck(getDevPreferences(), app));
        uriLoadWebView.appLauncher = getIntentHelper();
    }

    /**
     * Builds a new graph on every call, including session factory, sync manager, task factory and
     * sentinel task; only the lazily cached parts are shared between calls.
     */
    public MainPresenter mainPresenter(PluginCollection plugins) {
        Context context = getContext();
        EventBus eventBus = getEventBus();
        AccountManager accountManager = getDataSource();
        DemoMode demoMode = getAuthManager();
        AuthManager authManager = getGateKeeper();
        PreferenceStore preferences = getOmnibusSharedPreferenceFacade();
        RegionResolver regions = getRegionEntitlement();
        // The router is also used as the feature flag source, filling three of the gate registry's
        // four arguments.
        Navigator featureFlags = getRouter();
        GateRegistry gateRegistry = new GateRegistry(new ConnectedGate(demoMode), new NegatedFeatureGate(featureFlags), new EligibilityGate(featureFlags), featureFlags);
        SessionFactory sessionFactory = new SessionFactory(getOCSDKConfig(), getAppSdkConfigInitializer(), regions, accountManager);
        VehicleSyncManager vehicleSyncManager = new VehicleSyncManager(authManager, accountManager, sessionFactory, new DealerPreferences(regions, accountManager), getTaskRunner());
        // isMet runs once here, so TaskFactory receives a fixed boolean and does not see later
        // entitlement changes.
        boolean hfcSetting = new HfcEntitlementCondition(new OnStarSubscribedCondition(new FeatureGate2(demoMode)), accountManager, vehicleSource).isMet();
        // createClient is called each time, so every main presenter gets its own HTTP client.
        TaskFactory taskFactory = new TaskFactory(new BuildAppConfig(), accountManager, getAuthVault(), authManager, new DevicePushTokenProvider(getContext()), eventBus, preferences, demoMode, getRegionCountryConfigUtil(), getRegionEntitlement(), hfcSetting, new SessionStore(), getServiceCacheUtil().createClient(), MessengerAnalytics.sink, vehicleServiceHelper(), getSystemClockFacade(), getVehicleDiagnosticsCache(), getGeminiNotificationManager(), getTaskRunner(), new EnrollWaitNavigator(context, accountManager), vehicleSyncManager, new OwnerCenterVehicleMapper(), getVehicleCommandSupport());
        // The sentinel controller comes from the app and is passed both to the sync task and to
        // the presenter.
        SentinelController sentinelController = app.getSentinelContext();
        SentinelSyncTask sentinelSyncTask = new SentinelSyncTask(app.getSentinelManager(), accountManager, demoMode, preferences, new EntitlementChecker(accountManager, regions), sentinelController);
        return new MainPresenter(getRouter(),
                eventBus,
                new AppSettings2(accountManager, getResourceUtil(), getIntentHelper()),
                authManager,
                accountManager,
                demoMode,
                getBleDatasource(),
                getBleDataHelper(),
                new BluetoothSupport(context),
                getThemeResolver(),
                taskFactory,
                new BoltEvCondition(new PropulsionTypeChecker(vehicleSource, getPropulsionTypeHelper())),
                MessengerAnalytics.sink,
                getIntentHelper(),
                getAppShortcutManager()::clear,
                new BleLogMetrics(eventBus),
                preferences,
                getBleCommandServiceHelper(),
                new EventBusHolder(eventBus),
                getBluetoothBroadcastReceiver(),
                new ConnectionTypeCondition(accountManager, getRegionCountryConfigUtil()),
                new InverseCondition(demoMode),
                new DeepLinkRouter(),
                getDevPreferences(),
                gateRegistry,
                plugins,
                sentinelSyncTask,
                sentinelController,
                getVehicleDiagnosticsCache(),
                getRemoteLinkSunsetUtil(),
                getIdeNotificationPreferenceHandler());
    }

    /**
     * Builds a new plugin collection on each call from the region ids and two stores of selected
     * card ids.
     */
    public PluginCollection pluginCollection(ComponentRegistry plugins) {
        String[] regionIds;
        try {
            // The region ids come from resources keyed by the current region.
            regionIds = new RegionResourceLoader(getContext()).loadRegionValues(getRegionEntitlement().getRegion());
        } catch (RegionResourceLoader.ResourceLoadException e) {
            // A load failure leaves the region ids empty, so the collection is still built but
            // without region ids.
            regionIds = new String[0];
        }
        // Selected cards live in the default shared preferences and receive the region ids.
        SharedPrefsSelectedIds sharedPrefsSelectedIds = new SharedPrefsSelectedIds(getAuthManager(), PreferenceManager.getDefaultSharedPreferences(getContext()), new SelectedIdsSerializer(), regionIds, vehicleSource);
        // Hidden cards use the private preferences file hidden_cards and start from an empty id
        // array.
        SharedPrefsSelectedIds hiddenIds = new SharedPrefsSelectedIds(getAuthManager(), getContext().getSharedPreferences("hidden_cards", Context.MODE_PRIVATE), new SelectedIdsSerializer(), new String[0], vehicleSource);
        return new PluginCollection(regionIds, sharedPrefsSelectedIds, hiddenIds, plugins);
    }

    private CommandEntitlementCondition entitlement(ProductsCommand command) {
        // Example: the first getWifiServiceEntitlement call finds no WIFI entry, builds the
        // condition and stores it; a second call returns that same object.
        CommandEntitlementCondition condition = entitlements.get(command);
        if (condition == null) {
            condition = new CommandEntitlementCondition(getVehicleCommandSupport(), getDataSource(), vehicleSource, command);
            entitlements.put(command, condition);
        }
        return condition;
    }

    private VehicleCommandSupport getVehicleCommandSupport() {
        if (vehicleCommandSupport == null) {
            // One VehicleCommandSupport serves the entitlements, the scope header, the
            // notification handler and the task factory, so all read one instance.
            vehicleCommandSupport = new VehicleCommandSupport(vehicleSource, new OnStarSubscribedCondition(new FeatureGate2(getAuthManager())), getDataSource());
        }
        return vehicleCommandSupport;
    }

    private IntentHelper getIntentHelper() {
        if (intentHelper == null) {
            // One IntentHelper is shared by the main presenter, the sunset block and the web view.
            intentHelper = new IntentHelper(getContext());
        }
        return intentHelper;
    }
}
