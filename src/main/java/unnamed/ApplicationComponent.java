package unnamed;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.gm.gemini.model.TimerDataSource;
import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import com.gm.plugin.parking.util.BootReceiver;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.Locale;

/**
 * Forwards every AppComponent accessor to the wrapped appComponent and adds one job of its own:
 * injecting timerModel into BootReceiver.
 */
public final class ApplicationComponent implements BootReceiverInjector {
    private AppComponent appComponent;
    private ContextFactory contextFactory;
    /**
     * The five gbc.a bindings are the only ones built from builder.module: alarm manager, timer
     * helper, Telenav search, timer data source and timer model.
     */
    private ghs<AlarmManager> alarmManagerProvider;
    private VehicleFactory vehicleFactory;
    private TimerAlarmSchedulerFactory timerAlarmSchedulerFactory;
    private ghs<TimerHelper> timerHelperProvider;
    private SystemClockFactory systemClockFactory;
    private DataSourceFactory dataSourceFactory;
    private SharedPreferenceFactory sharedPreferenceFactory;
    private ReverseGeoCoderFactory reverseGeoCoderFactory;
    private EventBusFactory eventBusFactory;
    private VehicleServiceHelperFactory vehicleServiceHelperFactory;
    private AuthManagerFactory authManagerFactory;
    private FeatureGateProvider featureGateProvider;
    private OnStarSubscribedConditionProvider onStarConditionProvider;
    private RouteCommandSupportedConditionProvider routeCommandCondition;
    private RegionEntitlementFactory regionEntitlementFactory;
    private ghs<TelenavSearchService> telenavSearchProvider;
    private CommandEventDispatcherFactory commandEventDispatcher;
    private LocaleProviderFactory localeProviderFactory;
    private LocationTrackerProvider locationTrackerProvider;
    private CurrentLocationControllerFactory currentLocationFactory;
    private LocationSupportedConditionProvider locationSupportedCondition;
    private ParkingSupportFactory parkingSupport;
    private TimerDataSourceFactory timerDataSourceFactory;
    private ghs<TimerDataSource> timerDataSourceProvider;
    private ghs<TimerModel> timerModelProvider;

    /**
     * The byte argument is ignored. It only gives this public constructor a signature distinct
     * from the private one.
     */
    public ApplicationComponent(Builder builder, byte marker) {
        this(builder);
    }

    public static Builder builder() {
        // Builder ignores the byte value, and its component and module start null.
        return new Builder((byte)0);
    }

    /**
     * Assignments run in dependency order. Each create call reads fields set above it, so moving a
     * line up hands it a null dependency.
     */
    private ApplicationComponent(Builder builder) {
        this.appComponent = builder.component;
        this.contextFactory = new ContextFactory(builder.component);
        // contextFactory must exist before this line; the alarm manager, scheduler, geocoder,
        // dispatcher and location tracker all read it.
        this.alarmManagerProvider = gbc.a(ProvideAlarmManagerFactory.create(builder.module, this.contextFactory));
        this.vehicleFactory = new VehicleFactory(builder.component);
        this.timerAlarmSchedulerFactory = TimerAlarmSchedulerFactory.create(this.contextFactory, this.alarmManagerProvider, this.vehicleFactory);
        // TimerHelperFactory.create() takes no dependencies, so this binding depends only on the
        // module.
        this.timerHelperProvider = gbc.a(ProvideTimerHelperFactory.create(builder.module, TimerHelperFactory.create()));
        this.systemClockFactory = new SystemClockFactory(builder.component);
        this.dataSourceFactory = new DataSourceFactory(builder.component);
        this.sharedPreferenceFactory = new SharedPreferenceFactory(builder.component);
        this.reverseGeoCoderFactory = ReverseGeoCoderFactory.create(this.contextFactory);
        this.eventBusFactory = new EventBusFactory(builder.component);
        this.vehicleServiceHelperFactory = new VehicleServiceHelperFactory(builder.component);
        this.authManagerFactory = new AuthManagerFactory(builder.component);
        // The chain runs authManagerFactory, then featureGateProvider, then
        // onStarConditionProvider, which routeCommandCondition and locationSupportedCondition both
        // use.
        this.featureGateProvider = FeatureGateProvider.of(this.authManagerFactory);
        this.onStarConditionProvider = OnStarSubscribedConditionProvider.create(this.featureGateProvider);
        this.routeCommandCondition = RouteCommandSupportedConditionProvider.create(this.vehicleFactory, this.onStarConditionProvider);
        this.regionEntitlementFactory = new RegionEntitlementFactory(builder.component);
        // Telenav search is built from the region entitlement, so regionEntitlementFactory has to
        // be assigned first.
        this.telenavSearchProvider = gbc.a(ProvideTelenavSearchServiceFactory.create(builder.module, this.regionEntitlementFactory));
        this.commandEventDispatcher = CommandEventDispatcherFactory.create(this.contextFactory);
        this.localeProviderFactory = new LocaleProviderFactory(builder.component);
        this.locationTrackerProvider = LocationTrackerProvider.create(this.contextFactory, this.localeProviderFactory);
        // Needs locationTrackerProvider, localeProviderFactory and eventBusFactory, all assigned
        // above.
        this.currentLocationFactory = CurrentLocationControllerFactory.create(this.locationTrackerProvider, this.localeProviderFactory, this.eventBusFactory);
        this.locationSupportedCondition = LocationSupportedConditionProvider.create(this.vehicleFactory, this.onStarConditionProvider);
        // Takes eleven earlier fields and must follow every one of them. timerDataSourceFactory in
        // turn needs this one.
        this.parkingSupport = ParkingSupportFactory.create(this.sharedPreferenceFactory, this.reverseGeoCoderFactory, this.eventBusFactory, this.dataSourceFactory, this.vehicleFactory, this.vehicleServiceHelperFactory, this.routeCommandCondition, this.telenavSearchProvider, this.commandEventDispatcher, this.currentLocationFactory, this.locationSupportedCondition);
        this.timerDataSourceFactory = TimerDataSourceFactory.create(this.dataSourceFactory, this.parkingSupport, this.vehicleFactory);
        this.timerDataSourceProvider = gbc.a(ProvideTimerDataSourceFactory.create(builder.module, this.timerDataSourceFactory));
        // The last binding: it needs the scheduler, timer helper, clock, timer data source and
        // event bus, so it must stay at the end.
        this.timerModelProvider = gbc.a(ProvideTimerModelFactory.create(builder.module, this.timerAlarmSchedulerFactory, this.timerHelperProvider, this.systemClockFactory, this.timerDataSourceProvider, this.eventBusFactory));
    }

    @Override
    public final BundleDataSource getAccountDataSource() {
        return gbe.a(this.appComponent.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Application getApplication() {
        return gbe.a(this.appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager getAuthManager() {
        return gbe.a(this.appComponent.getAuthManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AccountStore getAuthVault() {
        return gbe.a(this.appComponent.getAuthVault(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto() {
        return gbe.a(this.appComponent.getSecureKeyChainBackedCrypto(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleVehicleDataHandler getBleVehicleDataHandler() {
        return gbe.a(this.appComponent.getBleVehicleDataHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppSettings getBuildConfiguration() {
        return gbe.a(this.appComponent.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CacheStore getCachedDataSource() {
        return gbe.a(this.appComponent.getCachedDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DataSource getDataSource() {
        return gbe.a(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ThemeProvider defaultThemeProvider() {
        return gbe.a(this.appComponent.defaultThemeProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final gbh getEventBus() {
        return gbe.a(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig2 getDeviceIdProvider() {
        return gbe.a(this.appComponent.getDeviceIdProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This is the only accessor not passed through gbe.a, so whatever appComponent returns, null
     * included, goes straight to the caller.
     */
    @Override
    public final String getFacebookAppId() {
        return this.appComponent.getFacebookAppId();
    }

    @Override
    public final String getEquipKey() {
        return gbe.a(this.appComponent.getEquipKey(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final NotificationPresenter getGeminiNotificationManager() {
        return gbe.a(this.appComponent.getGeminiNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager2 getGateKeeperUtil() {
        return gbe.a(this.appComponent.getGateKeeperUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final GateKeeper getGateKeeper() {
        return gbe.a(this.appComponent.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getAccountLocale() {
        return gbe.a(this.appComponent.getAccountLocale(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getDeviceLocale() {
        return gbe.a(this.appComponent.getDeviceLocale(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LogonService getLogonService() {
        return gbe.a(this.appComponent.getLogonService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final FanOutListener getLogoffService() {
        return gbe.a(this.appComponent.getLogoffService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ServiceContext getOCSDKConfig() {
        return gbe.a(this.appComponent.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final OkHttpClient getOkHttpClient() {
        return gbe.a(this.appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PropulsionTypeHelper getPropulsionTypeHelper() {
        return gbe.a(this.appComponent.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionCountryConfigUtil getRegionCountryConfigUtil() {
        return gbe.a(this.appComponent.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ApiCredentials getTelenavSDKConfig() {
        return gbe.a(this.appComponent.getTelenavSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final HttpClientProvider getServiceCacheUtil() {
        return gbe.a(this.appComponent.getServiceCacheUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Brand getSelectedServiceSDKConfig() {
        return gbe.a(this.appComponent.getSelectedServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Brand getDefaultServiceSDKConfig() {
        return gbe.a(this.appComponent.getDefaultServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final TaskExecutor getTaskRunner() {
        return gbe.a(this.appComponent.getTaskRunner(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitConverter getUnitConversionUtil() {
        return gbe.a(this.appComponent.getUnitConversionUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
        return gbe.a(this.appComponent.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ServiceLauncher vehicleServiceHelper() {
        return gbe.a(this.appComponent.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChargeSettingsBundle getThemeResolver() {
        return gbe.a(this.appComponent.getThemeResolver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final MarketingRepository getVehicleDataSource() {
        return gbe.a(this.appComponent.getVehicleDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEventDispatcher getVehicleCommandEventHandler() {
        return gbe.a(this.appComponent.getVehicleCommandEventHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionProvider getRegionEntitlement() {
        return gbe.a(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SmartAlertController getSmartAlertController() {
        return gbe.a(this.appComponent.getSmartAlertController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppShortcutManager getAppShortcutManager() {
        return gbe.a(this.appComponent.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DevPreferences getDevPreferences() {
        return gbe.a(this.appComponent.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The value typed SmartDriverConfig here is the same one SystemClockFactory feeds to the timer
     * model binding.
     */
    @Override
    public final SmartDriverConfig getSystemClockFacade() {
        return gbe.a(this.appComponent.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CmsSdk getCmsSdk() {
        return gbe.a(this.appComponent.getCmsSdk(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppLinkManager getAppLinkManager() {
        return gbe.a(this.appComponent.getAppLinkManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SortedViewList getAlertTrayModel() {
        return gbe.a(this.appComponent.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ei getNotificationManagerCompat() {
        return gbe.a(this.appComponent.getNotificationManagerCompat(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthSdkCreator getAuthSdkCreator() {
        return gbe.a(this.appComponent.getAuthSdkCreator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ApiClientFactory getAppSdkConfigInitializer() {
        return gbe.a(this.appComponent.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final KeyValueStore getDefaultSharedPreferenceFacade() {
        return gbe.a(this.appComponent.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final KeyValueStore getOmnibusSharedPreferenceFacade() {
        return gbe.a(this.appComponent.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LocaleProvider getLocaleProvider() {
        return gbe.a(this.appComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Comes from the same source as VehicleFactory below. It is fetched from appComponent on every
     * call and not held here.
     */
    @Override
    public final fsm<Vehicle> getVehicle() {
        return gbe.a(this.appComponent.getVehicle(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final List<? extends Vehicle> vehicles() {
        return gbe.a(this.appComponent.vehicles(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final StringProvider getResourceUtil() {
        return gbe.a(this.appComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Context getContext() {
        return gbe.a(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final EventBus getEventBusRegistration() {
        return gbe.a(this.appComponent.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CountryConfigUtil getCountryConfigUtil() {
        return gbe.a(this.appComponent.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ServiceEntitlement getWifiServiceEntitlement() {
        return gbe.a(this.appComponent.getWifiServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ServiceEntitlement getTheftServiceEntitlement() {
        return gbe.a(this.appComponent.getTheftServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ServiceEntitlement getDiagnosticReportsServiceEntitlement() {
        return gbe.a(this.appComponent.getDiagnosticReportsServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ServiceEntitlement getDiagnosticAlertServiceEntitlement() {
        return gbe.a(this.appComponent.getDiagnosticAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ServiceEntitlement getProactiveAlertServiceEntitlement() {
        return gbe.a(this.appComponent.getProactiveAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ServiceEntitlement getDealerMaintenanceServiceEntitlement() {
        return gbe.a(this.appComponent.getDealerMaintenanceServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ServiceEntitlement getEvChargeAbortEntitlement() {
        return gbe.a(this.appComponent.getEvChargeAbortEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ServiceEntitlement getEvChargeCompleteEntitlement() {
        return gbe.a(this.appComponent.getEvChargeCompleteEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ServiceEntitlement getEvPluginReminderEntitlement() {
        return gbe.a(this.appComponent.getEvPluginReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ServiceEntitlement getEvWeatherReminderEntitlement() {
        return gbe.a(this.appComponent.getEvWeatherReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Only timerModel is assigned; other BootReceiver fields are left untouched. The value comes
     * from timerModelProvider.get() at the time of each call.
     */
    @Override
    public final void inject(BootReceiver bootReceiver) {
        bootReceiver.timerModel = this.timerModelProvider.get();
    }

    /**
     * Each nested factory keeps the AppComponent and calls it on every get(), holding nothing
     * between calls. This one serves the location tracker and current-location controller.
     */
    static final class LocaleProviderFactory implements ghs<LocaleProvider> {
        private final AppComponent component;

        LocaleProviderFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final LocaleProvider get() {
            return (LocaleProvider)gbe.a(this.component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds telenavSearchProvider.
     */
    static final class RegionEntitlementFactory implements ghs<RegionProvider> {
        private final AppComponent component;

        RegionEntitlementFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final RegionProvider get() {
            return (RegionProvider)gbe.a(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds featureGateProvider, the head of the OnStar condition chain.
     */
    static final class AuthManagerFactory implements ghs<AuthManager> {
        private final AppComponent component;

        AuthManagerFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AuthManager get() {
            return (AuthManager)gbe.a(this.component.getAuthManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed only to parkingSupport.
     */
    static final class VehicleServiceHelperFactory implements ghs<ServiceLauncher> {
        private final AppComponent component;

        VehicleServiceHelperFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final ServiceLauncher get() {
            return (ServiceLauncher)gbe.a(this.component.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the current-location controller, parkingSupport and the timer model binding.
     */
    static final class EventBusFactory implements ghs<gbh> {
        private final AppComponent component;

        EventBusFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final gbh get() {
            return (gbh)gbe.a(this.component.getEventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Uses the default shared preference facade, not the omnibus one, and is passed to
     * parkingSupport.
     */
    static final class SharedPreferenceFactory implements ghs<KeyValueStore> {
        private final AppComponent component;

        SharedPreferenceFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final KeyValueStore get() {
            return (KeyValueStore)gbe.a(this.component.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used by both parkingSupport and timerDataSourceFactory.
     */
    static final class DataSourceFactory implements ghs<DataSource> {
        private final AppComponent component;

        DataSourceFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final DataSource get() {
            return (DataSource)gbe.a(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class SystemClockFactory implements ghs<SmartDriverConfig> {
        private final AppComponent component;

        SystemClockFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final SmartDriverConfig get() {
            return (SmartDriverConfig)gbe.a(this.component.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read by the alarm scheduler, both support conditions, parkingSupport and
     * timerDataSourceFactory.
     */
    static final class VehicleFactory implements ghs<fsm<Vehicle>> {
        private final AppComponent component;

        VehicleFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final fsm<Vehicle> get() {
            return (fsm<Vehicle>)gbe.a(this.component.getVehicle(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Built first, because many later bindings read it.
     */
    static final class ContextFactory implements ghs<Context> {
        private final AppComponent component;

        ContextFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Context get() {
            return (Context)gbe.a(this.component.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both fields are public and start null. Set component and module before passing the builder
     * in, because the constructor reads them without checks.
     */
    public static final class Builder {
        public ParkingModule module;
        public AppComponent component;

        Builder(byte marker) {
            this();
        }

        private Builder() {
        }
    }
}
