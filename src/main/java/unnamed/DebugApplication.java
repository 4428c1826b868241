/*
 * The Android application object and the app's service locator. onCreate sets the demo-mode
 * context and analytics sink and initializes ActiveAndroid. It then builds the Dagger graph, and
 * only after that wires the event bus and head-unit link, because those read the bus and data
 * source from the graph. Most accessors forward to the current graph; others build their object on
 * first call and keep it in a field. refreshSettings swaps in a new graph and clears most of those
 * fields so they are rebuilt from it. Brand accessors read string, boolean and package resources
 * on each call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationManagerCompat;

import com.activeandroid.ActiveAndroid;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.Make;
import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Region;
import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import com.google.common.base.Optional;
import com.squareup.okhttp.OkHttpClient;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;

/**
 * The application. The app-wide accessors come from the dependency graph built in onCreate and
 * rebuilt by refreshSettings; the brand accessors read the graph's build configuration. The
 * accessors the graph does not provide return what was stored in their fields.
 */
public class DebugApplication extends Application implements BrandState, AppComponent2, ServiceCacheHost, SentinelComponent, AppComponent, ThemeProvider {
    /**
     * The current Dagger graph; refreshSettings replaces it whole, so every forwarding accessor
     * answers from whichever graph is current at call time.
     */
    private AppDependencies dependencies;
    /**
     * Wraps the event bus; built on first use and cleared on refresh so it wraps the new graph's
     * bus.
     */
    private SetGuard eventBusRegistration;

    /**
     * Most fields below are lazy caches where null means not built yet. refreshSettings clears the
     * entitlement, country, service and sentinel ones but keeps resourceUtil and sentinelData
     * among the lazily built ones.
     */
    CountryConfigUtil countryConfigUtil;
    StringProvider resourceUtil;
    /**
     * One entitlement per vehicle command, each built by entitlement() on first request.
     */
    CommandEntitlementCondition dealerMaintenanceServiceEntitlement;
    CommandEntitlementCondition diagnosticAlertServiceEntitlement;
    CommandEntitlementCondition diagnosticReportsServiceEntitlement;
    CommandEntitlementCondition evChargeAbortEntitlement;
    CommandEntitlementCondition evChargeCompleteEntitlement;
    CommandEntitlementCondition evPluginReminderEntitlement;
    CommandEntitlementCondition evWeatherReminderEntitlement;
    CommandEntitlementCondition proactiveAlertServiceEntitlement;
    CommandEntitlementCondition theftServiceEntitlement;
    CommandEntitlementCondition wifiServiceEntitlement;
    ClientConfig errorHandler;
    ClientConfig clientConfig;
    ServiceComponent serviceComponent;
    DataComponent dataComponent;
    Executor backgroundExecutor;
    RegionResolver regionResolver;
    CommandComponent commandComponent;
    LocaleResolver3 urlBuilder;
    SentinelRequestManager sentinelManager;
    SentinelMonitor sentinelController;
    SentinelDataBuffer sentinelData;
    SentinelController sentinelContext;

    @Override
    public void onCreate() {
        super.onCreate();
        DemoMode.getInstance().context = this;
        MessengerAnalytics.sink = new SafeStartup(this);
        ActiveAndroid.initialize(this);
        // The graph must exist before the next two lines, which read the event bus, data source
        // and account repository from it; moved later they would hit a null graph.
        this.dependencies = createDependencies();
        connectEventBus();
        // refreshSettings does not call this again, so the head-unit link is not handed a new
        // graph's bus or data source.
        HeadUnitLink.start(this, getEventBus(), getDataSource(), getAuthVault());
    }

    /**
     * Rebuilds the dependency graph so that it reads the changed developer settings.
     */
    public void refreshSettings() {
        // The new graph comes first, so the caches cleared next and the handlers registered by
        // connectEventBus come from it.
        this.dependencies = createDependencies();
        this.eventBusRegistration = null;
        // Each null here makes its getter rebuild on the next call; callers that already hold an
        // old instance keep using it.
        this.countryConfigUtil = null;
        this.dealerMaintenanceServiceEntitlement = null;
        this.diagnosticAlertServiceEntitlement = null;
        this.diagnosticReportsServiceEntitlement = null;
        this.evChargeAbortEntitlement = null;
        this.evChargeCompleteEntitlement = null;
        this.evPluginReminderEntitlement = null;
        this.evWeatherReminderEntitlement = null;
        this.proactiveAlertServiceEntitlement = null;
        this.theftServiceEntitlement = null;
        this.wifiServiceEntitlement = null;
        this.serviceComponent = null;
        this.sentinelManager = null;
        this.sentinelController = null;
        this.sentinelContext = null;
        // Registers the new graph's handlers on its bus and hands both to the BLE module.
        connectEventBus();
    }

    /** Hands the current event bus to the BLE services and registers the vehicle handlers on it. */
    private void connectEventBus() {
        // Stored in a static field of the BLE injector, so it is shared process-wide and
        // reassigned on each rebuild; the config store comes from BleModule's own provider.
        DaggerBleServiceInjector.sdkModule = new BleModule(this, getEventBus(), BleModule.provideConfigStore(), getVehicleCommandEventHandler());
        getEventBus().register(getBleVehicleDataHandler());
        getEventBus().register(getVehicleCommandEventHandler());
    }

    private AppDependencies createDependencies() {
        DaggerAppDependencies.Builder builder = DaggerAppDependencies.builder();
        builder.appConfig = new ApplicationModule(this);
        DialogRequest2.Builder notifications = new DialogRequest2.Builder();
        // Notification settings for the app module: the brand scheme as text and the notification
        // icon as start code.
        notifications.text = getScheme();
        notifications.startCode = R.drawable.ic_notification;
        builder.appModule = new AppModule(new DialogRequest2(notifications, (byte) 0));
        builder.accountConfig = new AccountConfig();
        builder.localeModule = new LocationServiceModule();
        builder.facadeModule = new FacadeModule();
        builder.appServicesModule = new AppServicesModule();
        return new DaggerAppDependencies(builder, (byte) 0);
    }

    /** The entitlement of the current vehicle to the service of the command, as the vehicle component builds it. */
    private CommandEntitlementCondition entitlement(ProductsCommand command) {
        // A new condition per call, given getVehicle as a method reference so the current vehicle
        // is looked up when the entitlement is checked, not when it is built; the getters cache
        // the result in the entitlement fields.
        return new CommandEntitlementCondition(new VehicleCommandSupport(this::getVehicle, new OnStarSubscribedCondition(getAuthManager()), getDataSource()),
                getDataSource(), this::getVehicle, command);
    }

    private PackageInfo packageInfo() {
        try {
            // The running app's own package; the checked exception is rethrown unchecked so
            // getVersion and getBuildVersion need no throws clause.
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public SubscriberService getAccountDataSource() {
        // This and the other accessors that call dependencies return what the current graph
        // returns; after refreshSettings they answer from the new graph, while objects fetched
        // earlier stay as they were.
        return dependencies.getAccountDataSource();
    }

    @Override
    public Application getApplication() {
        // The application serves as its own Application and Context for components that ask for
        // one.
        return this;
    }

    @Override
    public DemoMode getAuthManager() {
        return dependencies.getAuthManager();
    }

    @Override
    public AccountRepository getAuthVault() {
        return dependencies.getAuthVault();
    }

    @Override
    public SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto() {
        return dependencies.getSecureKeyChainBackedCrypto();
    }

    @Override
    public BleVehicleDataHandler getBleVehicleDataHandler() {
        return dependencies.getBleVehicleDataHandler();
    }

    @Override
    public BrandState getBuildConfiguration() {
        return dependencies.getBuildConfiguration();
    }

    @Override
    public CacheStore getCachedDataSource() {
        return dependencies.getCachedDataSource();
    }

    @Override
    public AccountManager getDataSource() {
        return dependencies.getDataSource();
    }

    @Override
    public ThemeProvider defaultThemeProvider() {
        return dependencies.defaultThemeProvider();
    }

    @Override
    public EventBus getEventBus() {
        return dependencies.getEventBus();
    }

    @Override
    public ClientConfig2 getDeviceIdProvider() {
        return dependencies.getDeviceIdProvider();
    }

    @Override
    public String getFacebookAppId() {
        return dependencies.getFacebookAppId();
    }

    @Override
    public String getEquipKey() {
        return dependencies.getEquipKey();
    }

    @Override
    public NotificationPresenter getGeminiNotificationManager() {
        return dependencies.getGeminiNotificationManager();
    }

    @Override
    public AuthManager2 getGateKeeperUtil() {
        return dependencies.getGateKeeperUtil();
    }

    @Override
    public AuthManager getGateKeeper() {
        return dependencies.getGateKeeper();
    }

    @Override
    public Locale getAccountLocale() {
        return dependencies.getAccountLocale();
    }

    @Override
    public Locale getDeviceLocale() {
        return dependencies.getDeviceLocale();
    }

    @Override
    public LogonService getLogonService() {
        return dependencies.getLogonService();
    }

    @Override
    public FanOutListener getLogoffService() {
        return dependencies.getLogoffService();
    }

    @Override
    public Config getOCSDKConfig() {
        return dependencies.getOCSDKConfig();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return dependencies.getOkHttpClient();
    }

    @Override
    public PropulsionTypeHelper getPropulsionTypeHelper() {
        return dependencies.getPropulsionTypeHelper();
    }

    @Override
    public RegionCountryConfigUtil getRegionCountryConfigUtil() {
        return dependencies.getRegionCountryConfigUtil();
    }

    @Override
    public ClientConfig getTelenavSDKConfig() {
        return dependencies.getTelenavSDKConfig();
    }

    @Override
    public HttpClientProvider getServiceCacheUtil() {
        return dependencies.getServiceCacheUtil();
    }

    @Override
    public Brand getSelectedServiceSDKConfig() {
        return dependencies.getSelectedServiceSDKConfig();
    }

    @Override
    public Brand getDefaultServiceSDKConfig() {
        return dependencies.getDefaultServiceSDKConfig();
    }

    @Override
    public Executor getTaskRunner() {
        return dependencies.getTaskRunner();
    }

    @Override
    public UnitConverter getUnitConversionUtil() {
        return dependencies.getUnitConversionUtil();
    }

    @Override
    public UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
        return dependencies.unitOfMeasureStringProvider();
    }

    @Override
    public VehicleServiceLauncher vehicleServiceHelper() {
        return dependencies.vehicleServiceHelper();
    }

    @Override
    public ChargeSettingsBundle getThemeResolver() {
        return dependencies.getThemeResolver();
    }

    @Override
    public VehicleDataService getVehicleDataSource() {
        return dependencies.getVehicleDataSource();
    }

    @Override
    public CommandEventDispatcher getVehicleCommandEventHandler() {
        return dependencies.getVehicleCommandEventHandler();
    }

    @Override
    public RegionResolver getRegionEntitlement() {
        return dependencies.getRegionEntitlement();
    }

    @Override
    public SmartAlertController getSmartAlertController() {
        return dependencies.getSmartAlertController();
    }

    @Override
    public AppShortcutManager getAppShortcutManager() {
        return dependencies.getAppShortcutManager();
    }

    @Override
    public AppSettings getDevPreferences() {
        return dependencies.getDevPreferences();
    }

    @Override
    public SystemClockFacade getSystemClockFacade() {
        return dependencies.getSystemClockFacade();
    }

    @Override
    public CmsSdk getCmsSdk() {
        return dependencies.getCmsSdk();
    }

    @Override
    public AppLinkManager getAppLinkManager() {
        return dependencies.getAppLinkManager();
    }

    @Override
    public SortedViewList getAlertTrayModel() {
        return dependencies.getAlertTrayModel();
    }

    @Override
    public NotificationManagerCompat getNotificationManagerCompat() {
        return dependencies.getNotificationManagerCompat();
    }

    @Override
    public AuthSdkCreator getAuthSdkCreator() {
        return dependencies.getAuthSdkCreator();
    }

    @Override
    public ApiClientFactory getAppSdkConfigInitializer() {
        return dependencies.getAppSdkConfigInitializer();
    }

    @Override
    public PreferenceStore getDefaultSharedPreferenceFacade() {
        return dependencies.getDefaultSharedPreferenceFacade();
    }

    @Override
    public PreferenceStore getOmnibusSharedPreferenceFacade() {
        return dependencies.getOmnibusSharedPreferenceFacade();
    }

    @Override
    public LocaleResolver3 getLocaleProvider() {
        return dependencies.getLocaleProvider();
    }

    @Override
    public Make getBrand() {
        // Enum.valueOf needs the resource string to spell a Make constant exactly, case included,
        // or it throws IllegalArgumentException; the same holds for getRegion and
        // getServiceEndpoint.
        return Make.valueOf(getString(R.string.brand_make));
    }

    @Override
    public Make getMake() {
        return getBrand();
    }

    @Override
    public String getBrandName() {
        return getString(R.string.brand_name);
    }

    @Override
    public String getBrandCode() {
        return getString(R.string.brand_code);
    }

    @Override
    public Region getRegion() {
        return Region.valueOf(getString(R.string.brand_region));
    }

    @Override
    public ServiceIdentifier getServiceEndpoint() {
        return ServiceIdentifier.valueOf(getString(R.string.brand_service_endpoint));
    }

    @Override
    public String getVersion() {
        // Package info is read on every call rather than cached.
        return packageInfo().versionName;
    }

    @Override
    public String getBuildVersion() {
        // The integer version code as text, e.g. 4021 gives "4021".
        return String.valueOf(packageInfo().versionCode);
    }

    @Override
    public boolean isBrandEnabled() {
        // Read from a boolean resource, so the value can vary with resource qualifiers like any
        // other resource.
        return getResources().getBoolean(R.bool.brand_enabled);
    }

    @Override
    public String getScheme() {
        return getString(R.string.brand_scheme);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public CountryConfigUtil getCountryConfigUtil() {
        if (countryConfigUtil == null) {
            // Built on first call from graph objects and this application, which fills two of the
            // parameters; cleared by refreshSettings.
            countryConfigUtil = new CountryConfigUtil(this, getLocaleProvider(), this, getRegionCountryConfigUtil(), getDataSource(), getDevPreferences());
        }
        return countryConfigUtil;
    }

    @Override
    public CommandEntitlementCondition getDealerMaintenanceServiceEntitlement() {
        if (dealerMaintenanceServiceEntitlement == null) {
            // The entitlement getters differ only in the ProductsCommand passed, here DMN; each
            // builds its condition on first call, and refreshSettings clears it.
            dealerMaintenanceServiceEntitlement = entitlement(ProductsCommand.DMN);
        }
        return dealerMaintenanceServiceEntitlement;
    }

    @Override
    public CommandEntitlementCondition getDiagnosticAlertServiceEntitlement() {
        if (diagnosticAlertServiceEntitlement == null) {
            // The diagnostic alert entitlement uses PROACTIVE_ALERT, while
            // getProactiveAlertServiceEntitlement uses PROGNOSTIC_ALERT.
            diagnosticAlertServiceEntitlement = entitlement(ProductsCommand.PROACTIVE_ALERT);
        }
        return diagnosticAlertServiceEntitlement;
    }

    @Override
    public CommandEntitlementCondition getDiagnosticReportsServiceEntitlement() {
        if (diagnosticReportsServiceEntitlement == null) {
            diagnosticReportsServiceEntitlement = entitlement(ProductsCommand.OVD);
        }
        return diagnosticReportsServiceEntitlement;
    }

    @Override
    public CommandEntitlementCondition getEvChargeAbortEntitlement() {
        if (evChargeAbortEntitlement == null) {
            evChargeAbortEntitlement = entitlement(ProductsCommand.EV_CHARGE_ABORT);
        }
        return evChargeAbortEntitlement;
    }

    @Override
    public CommandEntitlementCondition getEvChargeCompleteEntitlement() {
        if (evChargeCompleteEntitlement == null) {
            evChargeCompleteEntitlement = entitlement(ProductsCommand.EV_CHARGE_COMPLETE);
        }
        return evChargeCompleteEntitlement;
    }

    @Override
    public CommandEntitlementCondition getEvPluginReminderEntitlement() {
        if (evPluginReminderEntitlement == null) {
            evPluginReminderEntitlement = entitlement(ProductsCommand.EV_PLUGIN_REMINDER);
        }
        return evPluginReminderEntitlement;
    }

    @Override
    public CommandEntitlementCondition getEvWeatherReminderEntitlement() {
        if (evWeatherReminderEntitlement == null) {
            evWeatherReminderEntitlement = entitlement(ProductsCommand.EV_WEATHER_REMINDER);
        }
        return evWeatherReminderEntitlement;
    }

    @Override
    public SetGuard getEventBusRegistration() {
        if (eventBusRegistration == null) {
            // SetGuard is handed the bus once here; a guard fetched before refreshSettings still
            // wraps the old bus.
            eventBusRegistration = new SetGuard(getEventBus());
        }
        return eventBusRegistration;
    }

    @Override
    public CommandEntitlementCondition getProactiveAlertServiceEntitlement() {
        if (proactiveAlertServiceEntitlement == null) {
            proactiveAlertServiceEntitlement = entitlement(ProductsCommand.PROGNOSTIC_ALERT);
        }
        return proactiveAlertServiceEntitlement;
    }

    @Override
    public StringProvider getResourceUtil() {
        if (resourceUtil == null) {
            // Depends only on this context, so refreshSettings leaves it in place.
            resourceUtil = new ResourceStringProvider(this);
        }
        return resourceUtil;
    }

    @Override
    public CommandEntitlementCondition getTheftServiceEntitlement() {
        if (theftServiceEntitlement == null) {
            theftServiceEntitlement = entitlement(ProductsCommand.THEFT);
        }
        return theftServiceEntitlement;
    }

    @Override
    public Optional<Vehicle> getVehicle() {
        // Absent rather than null when the data source has no current vehicle; read fresh on each
        // call.
        return Optional.fromNullable(getDataSource().getCurrentVehicle());
    }

    @Override
    public CommandEntitlementCondition getWifiServiceEntitlement() {
        if (wifiServiceEntitlement == null) {
            wifiServiceEntitlement = entitlement(ProductsCommand.WIFI);
        }
        return wifiServiceEntitlement;
    }

    /**
     * The vehicles of the signed-in account as they are when read, so that holders of the list
     * see the vehicles that a sign-in or a sync stored later.
     */
    @Override
    public List<? extends Vehicle> vehicles() {
        // A read-only view: every get and size call reads the account again, and the AbstractList
        // defaults make add, set and remove throw UnsupportedOperationException. If the account
        // changes between size and get, an index taken from size can be out of range. For example,
        // size returns 2, then a sync leaves one vehicle and get(1) fails.
        return new AbstractList<Vehicle>() {
            @Override
            public Vehicle get(int index) {
                return accountVehicles().get(index);
            }

            @Override
            public int size() {
                return accountVehicles().size();
            }
        };
    }

    private List<? extends Vehicle> accountVehicles() {
        Account account = getDataSource().getAccount();
        // No account and a missing vehicle list both give an empty list, so the view reports size
        // 0 instead of throwing.
        if (account == null || account.vehicles() == null) {
            return Collections.emptyList();
        }
        return account.vehicles();
    }

    @Override
    public ClientConfig alErrorHandler() {
        return errorHandler;
    }

    @Override
    public ServiceComponent aligMediaPlayerClickListener() {
        if (serviceComponent == null) {
            // The data source object doubles as the ServiceComponent; cached until refreshSettings
            // clears it.
            serviceComponent = getDataSource();
        }
        return serviceComponent;
    }

    @Override
    public CacheStore aligMediaPlayerViewModel() {
        // This and the other differently named accessors down to urlBuilder forward to the
        // graph-backed getters, so they follow refreshSettings too; dataComponent and
        // streamQueueAdapter instead return stored fields.
        return getCachedDataSource();
    }

    @Override
    public DataComponent dataComponent() {
        // refreshSettings does not touch this field, so it keeps its value across rebuilds.
        return dataComponent;
    }

    @Override
    public Executor backgroundExecutor() {
        return getTaskRunner();
    }

    @Override
    public ClientConfig clientConfig() {
        return getTelenavSDKConfig();
    }

    @Override
    public AuthManager hourLayoutViewModel() {
        return getGateKeeper();
    }

    @Override
    public EventBus hourMinutePairViewModel() {
        return getEventBus();
    }

    @Override
    public ClientConfig2 liteApiClient() {
        return getDeviceIdProvider();
    }

    @Override
    public RegionResolver regionResolver() {
        return getRegionEntitlement();
    }

    @Override
    public CommandComponent streamQueueAdapter() {
        return commandComponent;
    }

    @Override
    public LocaleResolver3 urlBuilder() {
        return getLocaleProvider();
    }

    @Override
    public AppDependencies getServices() {
        // The application itself serves as the dependency set, so lookups through it reach these
        // accessors and follow refreshSettings instead of a fixed graph.
        return this;
    }

    @Override
    public SentinelRequestManager getSentinelManager() {
        if (sentinelManager == null) {
            // Built from the account repository and task runner of the current graph; cleared by
            // refreshSettings.
            sentinelManager = new SentinelRequestManager(this, getAuthVault(), getTaskRunner());
        }
        return sentinelManager;
    }

    @Override
    public SentinelMonitor getSentinelController() {
        if (sentinelController == null) {
            // Asks for manager, data and context through their getters, so any of them missing is
            // built first. After a refresh the new monitor gets a new manager and context but the
            // old buffer.
            sentinelController = new SentinelMonitor(this, getSentinelManager(), getSentinelData(), getSentinelContext());
        }
        return sentinelController;
    }

    @Override
    public SentinelDataBuffer getSentinelData() {
        if (sentinelData == null) {
            // Has no graph inputs and is not cleared by refreshSettings, so rebuilt sentinel
            // objects keep sharing this buffer.
            sentinelData = new SentinelDataBuffer();
        }
        return sentinelData;
    }

    @Override
    public SentinelController getSentinelContext() {
        if (sentinelContext == null) {
            // Builds a fresh IntentHelper and EntitlementChecker each time the context is rebuilt,
            // and passes this application twice, first and last.
            sentinelContext = new SentinelController(this, getSentinelData(), new IntentHelper(this), getOmnibusSharedPreferenceFacade(),
                    getLocaleProvider(), getGateKeeper(), new EntitlementChecker(getDataSource(), getRegionEntitlement()), this);
        }
        return sentinelContext;
    }
}
