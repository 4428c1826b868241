/*
 * Builds the app's object graph from the modules held in a Builder and serves it through the
 * AppDependencies getters. The constructor creates the providers in dependency order, passing
 * providers set earlier into later factories. Most providers are wrapped in DoubleCheck.provider,
 * so the first get() builds the object and later calls return that same instance. Some helper
 * factories are stored unwrapped. Several getters call creation methods directly and so build new
 * objects on every call.
 */
package unnamed;

import android.app.Application;

import com.gm.gemini.model.Make;
import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import com.gm.gmoc.configuration.OCSdkConfigType;
import com.squareup.okhttp.OkHttpClient;

import java.util.Locale;
import android.support.v4.app.NotificationManagerCompat;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class DaggerAppDependencies implements AppDependencies {
  private Provider<Application> applicationProvider;

  /**
   * Cached root data source. accountDataSourceProvider hands out this same object, because
   * createAccountDataSource returns its argument.
   */
  private Provider<AccountManager> dataSourceProvider;

  private Provider<SubscriberService> accountDataSourceProvider;

  private Provider<DemoMode> authManagerProvider;

  /**
   * Plain factories such as this one, cryptoKeyManager, serviceManagerFactory and the condition
   * providers are not wrapped in DoubleCheck here. Any caching of what they produce happens
   * elsewhere.
   */
  private AccountConfigHelper accountConfigHelper;

  private Provider<BrandState> buildConfigurationProvider;

  private CryptoKeyManager cryptoKeyManager;

  private Provider<SecureKeyChainBackedCrypto> secureKeyChainProvider;

  private Provider<AccountRepository> authVaultProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<BleConnection> bleConnectionProvider;

  private Provider<BleVehicleDataHandler> bleVehicleDataHandlerProvider;

  private Provider<CacheStore> cachedDataSourceProvider;

  private Provider<ThemeProvider> themeProvider;

  private Provider<ClientConfig2> deviceIdProvider;

  private Provider<AppSettings> devPreferencesProvider;

  private Provider<ApiClientFactory> appSdkConfigProvider;

  private AppServicesModule appServicesModule;

  private Provider<PropulsionTypeHelper> propulsionTypeHelperProvider;

  private ServiceManagerFactory serviceManagerFactory;

  private InverseConditionProvider inverseConditionProvider;

  private Provider<NotificationContentSet> notificationContentSetProvider;

  private Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private Provider<NotificationPresenter> notificationManagerProvider;

  private Provider<SystemClockFacade> systemClockProvider;

  private Provider<AuthManager2> gateKeeperUtilProvider;

  private Provider<Scheduler> gateKeeperSupportProvider;

  /**
   * Shared by the service cache util factory and the auth SDK creator factory, so both read dev
   * preferences and build configuration through it.
   */
  private AlwaysEnabledCheckFactory alwaysEnabledCheckFactory;

  private Provider<HttpClientProvider> serviceCacheUtilProvider;

  private Provider<SmartAlertController> smartAlertControllerProvider;

  private FeatureGateProvider featureGateProvider;

  private Provider<AuthSdkSettings> authSdkSettingsProvider;

  private LocaleResolverProvider localeResolverProvider;

  /**
   * Unwrapped locale-based location service factory. It is passed to the auth SDK creator, region
   * config, unit set resolver and service launcher factories.
   */
  private LocationServiceFactory locationServiceFactory;

  private Provider<AuthSdkCreator> authSdkCreatorProvider;

  private Provider<AuthManager> gateKeeperProvider;

  private LocationServiceModule locationServiceModule;

  private CommandRunnerProvider commandRunner;

  /**
   * The cached FanOutRunner that both the logon and logoff service factories receive, so both
   * services share one runner.
   */
  private Provider<FanOutRunner> commandProvider;

  private Provider<LogonService> logonServiceProvider;

  private Provider<LogoffService> logoffServiceProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<RegionCountryConfigUtil> regionCountryConfigUtilProvider;

  private Provider<TaskExecutor> taskRunnerProvider;

  private UnitSetResolverFactory unitSetResolverFactory;

  private Provider<UnitConverter> unitConversionProvider;

  private Provider<UnitOfMeasureStringProvider> unitOfMeasureProvider;

  private Provider<VehicleDataService> vehicleDataSourceProvider;

  private VehicleIntentBuilderFactory vehicleIntentBuilderFactory;

  private Provider<VehicleServiceLauncher> vehicleServiceHelperProvider;

  private OnStarSubscribedConditionProvider onStarSubscribedConditionProvider;

  private OwnerCenterConditionProvider ownerCenterConditionProvider;

  private Provider<ChargeSettingsBundle> themeResolverProvider;

  private Provider<CommandEventDispatcher> vehicleCommandEventProvider;

  private ShortcutProvider shortcutProvider;

  private Provider<AppShortcutManager> appShortcutManagerProvider;

  private SettingsProviderHolder settingsProviderHolder;

  private Provider<CmsSdk> cmsSdkProvider;

  private AppLinkManagerHelper appLinkManagerHelper;

  private Provider<AppLinkManager> appLinkManagerProvider;

  private Provider<SortedViewList> alertTrayModelProvider;

  private AppModule appModule;

  /**
   * Returns an empty Builder. The caller assigns its public module fields and then passes it to
   * the constructor; a field left null reaches every factory that uses it as null.
   */
  public static Builder builder() {
    return new Builder((byte) 0);
  }

  /**
   * The byte parameter only gives this public constructor a signature distinct from the private
   * one; its value is ignored.
   */
  public DaggerAppDependencies(Builder builder, byte b) {
    this(builder);
  }

  /**
   * Assignment order matters: each factory captures provider fields already assigned above it.
   * Moving a line below a field it reads would pass that field's default null into the factory.
   * Builder fields are read once here, so changing the Builder afterwards has no effect.
   */
  private DaggerAppDependencies(Builder builder) {

    // Assigned first because most later factories take the application provider.
    this.applicationProvider =
        DoubleCheck.provider(ApplicationFactory.create(builder.appConfig));

    this.dataSourceProvider =
        DoubleCheck.provider(DataSourceFactory.create(builder.appModule, applicationProvider));

    // Because dataSourceProvider is cached and createAccountDataSource returns its argument, this
    // provider yields the same instance as getDataSource.
    this.accountDataSourceProvider =
        DoubleCheck.provider(
            new AccountDataSourceFactory(builder.appModule, dataSourceProvider));

    this.authManagerProvider =
        DoubleCheck.provider(AuthManagerFactory.create(builder.appModule));

    // Kept as a plain object rather than wrapped by DoubleCheck.provider. It is consumed only by cryptoKeyManager
    // below.
    this.accountConfigHelper =
        AccountConfigHelper.create(builder.accountConfig, applicationProvider);

    this.buildConfigurationProvider =
        DoubleCheck.provider(BuildConfigurationFactory.create(builder.appConfig, applicationProvider));

    // The crypto manager, the secure key chain and the auth vault form a chain: the vault takes
    // the key chain provider, which takes this manager. The three steps must stay in this order.
    this.cryptoKeyManager =
        CryptoKeyManager.create(accountConfigHelper, buildConfigurationProvider);

    this.secureKeyChainProvider =
        DoubleCheck.provider(SecureKeyChainFactory.create(builder.accountConfig, applicationProvider, cryptoKeyManager));

    this.authVaultProvider =
        DoubleCheck.provider(
            AuthVaultFactory.create(builder.accountConfig, applicationProvider, secureKeyChainProvider));

    // Caching the bus gives every consumer wired below the same EventBus: BLE, notifications, gate
    // keeper, command runner, logoff and command events. AppModule.createEventBus alone would make
    // a new bus per call.
    this.eventBusProvider = DoubleCheck.provider(new EventBusFactory(builder.appModule));

    // The cached connection is handed to the BLE handler factory next, so the handler and
    // getBleVehicleDataHandler share this one connection.
    this.bleConnectionProvider =
        DoubleCheck.provider(
            new BleConnectionFactory(builder.appModule, dataSourceProvider, eventBusProvider));

    this.bleVehicleDataHandlerProvider =
        DoubleCheck.provider(
            new BleVehicleDataHandlerFactory(
                builder.appModule, dataSourceProvider, eventBusProvider, bleConnectionProvider));

    this.cachedDataSourceProvider =
        DoubleCheck.provider(new CacheStoreFactory(builder.appModule));

    this.themeProvider =
        DoubleCheck.provider(new ThemeProviderFactory(builder.appModule, applicationProvider));

    this.deviceIdProvider =
        DoubleCheck.provider(new DeviceIdFactory(builder.appModule, applicationProvider));

    // Dev preferences must exist before the SDK config provider, alwaysEnabledCheckFactory,
    // settingsProviderHolder and appLinkManagerHelper, which all read this provider.
    this.devPreferencesProvider =
        DoubleCheck.provider(
            new ApplicationStateProvider(builder.appServicesModule, applicationProvider, buildConfigurationProvider));

    this.appSdkConfigProvider =
        DoubleCheck.provider(
            new ConnectResourcesProvider(builder.appServicesModule, applicationProvider, buildConfigurationProvider, devPreferencesProvider));

    this.appServicesModule = builder.appServicesModule;

    this.propulsionTypeHelperProvider =
        DoubleCheck.provider(
            new PropulsionTypeHelperFactory(builder.appModule, applicationProvider));

    this.serviceManagerFactory =
        new ServiceManagerFactory(builder.appModule, applicationProvider, dataSourceProvider, propulsionTypeHelperProvider);

    // Built from the auth manager provider and reused unwrapped by both the notification presenter
    // and the theme resolver factories.
    this.inverseConditionProvider = new InverseConditionProvider(authManagerProvider);

    this.notificationContentSetProvider =
        DoubleCheck.provider(NotificationContentSetFactory.getInstance());

    this.notificationManagerCompatProvider =
        DoubleCheck.provider(new NotificationManagerCompatFactory(builder.appModule, applicationProvider));

    // The presenter takes seven inputs, so every provider or factory passed here must already be
    // assigned above.
    this.notificationManagerProvider =
        DoubleCheck.provider(new NotificationPresenterFactory(builder.appModule, applicationProvider, eventBusProvider, serviceManagerFactory, inverseConditionProvider, notificationContentSetProvider, notificationManagerCompatProvider));

    this.systemClockProvider = DoubleCheck.provider(new SystemClockFactory(builder.appModule));

    // PendingCommandsFactory.getInstance() is passed directly rather than through a field.
    this.gateKeeperUtilProvider =
        DoubleCheck.provider(new GateKeeperUtilFactory(builder.appModule, dataSourceProvider, systemClockProvider, authVaultProvider, appSdkConfigProvider, eventBusProvider, PendingCommandsFactory.getInstance()));

    this.gateKeeperSupportProvider =
        DoubleCheck.provider(new GateKeeperSupportFactory(builder.appModule));

    this.alwaysEnabledCheckFactory = new AlwaysEnabledCheckFactory(devPreferencesProvider, buildConfigurationProvider);

    this.serviceCacheUtilProvider =
        DoubleCheck.provider(new ServiceCacheUtilFactory(builder.appModule, applicationProvider, alwaysEnabledCheckFactory));

    this.smartAlertControllerProvider =
        DoubleCheck.provider(new SmartAlertControllerFactory(dataSourceProvider));

    // The feature gate derives from the auth manager and feeds the gate keeper and the
    // subscription and owner-centre condition providers set later.
    this.featureGateProvider = FeatureGateProvider.of(authManagerProvider);

    this.authSdkSettingsProvider = DoubleCheck.provider(new AuthSdkSettingsFactory(builder.appModule));

    // The locale resolver provider feeds locationServiceFactory on the next step, which in turn
    // needs dataSourceProvider.
    this.localeResolverProvider =
        LocaleResolverProvider.create(
            LocaleRepositoryModule_ProvideLocaleRepositoryFactory.create());

    this.locationServiceFactory =
        LocationServiceFactory.create(
            builder.localeModule, localeResolverProvider, dataSourceProvider);

    this.authSdkCreatorProvider =
        DoubleCheck.provider(new AuthSdkCreatorFactory(builder.appModule, authManagerProvider, buildConfigurationProvider, authSdkSettingsProvider, appSdkConfigProvider, alwaysEnabledCheckFactory, locationServiceFactory));

    // The inline arguments behave differently on each get(). The ThreadPool lambda creates a new
    // anonymous ThreadPool per call. The service config lambda reads authSdkCreatorProvider only
    // when invoked, so the auth SDK creator is built lazily then. AuthHelper::new constructs a new
    // AuthHelper per call.
    this.gateKeeperProvider =
        DoubleCheck.provider(new GateKeeperFactory(builder.appModule, authVaultProvider, gateKeeperSupportProvider, dataSourceProvider, deviceIdProvider, eventBusProvider, gateKeeperUtilProvider, () -> new ThreadPool() { }, serviceCacheUtilProvider, smartAlertControllerProvider, RxUtilsProvider.getInstance(), appSdkConfigProvider, featureGateProvider, () -> authSdkCreatorProvider.get().createServiceConfig(), AuthHelper::new));

    this.locationServiceModule = builder.localeModule;

    // Needs the gate keeper provider assigned just above. It is then given only to the fan-out
    // runner factory.
    this.commandRunner =
        new CommandRunnerProvider(gateKeeperProvider, eventBusProvider);

    this.commandProvider =
        DoubleCheck.provider(new FanOutRunnerFactory(builder.facadeModule, gateKeeperProvider, commandRunner));

    this.logonServiceProvider =
        DoubleCheck.provider(new LogonServiceFactory(builder.facadeModule, commandProvider));

    this.logoffServiceProvider =
        DoubleCheck.provider(new LogoffServiceFactory(builder.facadeModule, commandProvider, eventBusProvider));

    this.okHttpClientProvider =
        DoubleCheck.provider(new HttpClientFactory(builder.appModule));

    this.regionCountryConfigUtilProvider =
        DoubleCheck.provider(
            RegionCountryConfigUtilFactory.create(builder.appModule, applicationProvider, locationServiceFactory, buildConfigurationProvider));

    this.taskRunnerProvider =
        DoubleCheck.provider(TaskRunnerFactory.create(builder.appModule));

    // Needs regionCountryConfigUtilProvider and locationServiceFactory, so it must come after
    // both.
    this.unitSetResolverFactory = new UnitSetResolverFactory(dataSourceProvider, regionCountryConfigUtilProvider, locationServiceFactory);

    this.unitConversionProvider =
        DoubleCheck.provider(new UnitConverterFactory(builder.appModule, applicationProvider, dataSourceProvider, unitSetResolverFactory));

    this.unitOfMeasureProvider =
        DoubleCheck.provider(new UnitOfMeasureStringProviderFactory(builder.appModule));

    this.vehicleDataSourceProvider =
        DoubleCheck.provider(new VehicleDataSourceFactory(builder.appModule, dataSourceProvider));

    // Built from the vehicle data source, so vehicleDataSourceProvider must be set first. The
    // service launcher factory below uses it.
    this.vehicleIntentBuilderFactory = new VehicleIntentBuilderFactory(vehicleDataSourceProvider);

    this.vehicleServiceHelperProvider =
        DoubleCheck.provider(
            new ServiceLauncherFactory(builder.appModule, applicationProvider, vehicleDataSourceProvider, locationServiceFactory, vehicleIntentBuilderFactory));

    // Both condition providers wrap the same feature gate and are used only by the theme resolver
    // factory.
    this.onStarSubscribedConditionProvider =
        OnStarSubscribedConditionProvider.create(featureGateProvider);

    this.ownerCenterConditionProvider =
        OwnerCenterConditionProvider.create(featureGateProvider);

    this.themeResolverProvider =
        DoubleCheck.provider(new ThemeResolverFactory(builder.appModule, vehicleDataSourceProvider, onStarSubscribedConditionProvider, ownerCenterConditionProvider, inverseConditionProvider, buildConfigurationProvider));

    this.vehicleCommandEventProvider =
        DoubleCheck.provider(new VehicleCommandEventFactory(builder.appModule, eventBusProvider));

    this.shortcutProvider = new ShortcutProvider(applicationProvider, buildConfigurationProvider);

    this.appShortcutManagerProvider =
        DoubleCheck.provider(new AppShortcutManagerFactory(builder.appModule, applicationProvider, shortcutProvider));

    // Wraps dev preferences for the CMS SDK provider, which also uses the cached service cache
    // util.
    this.settingsProviderHolder = new SettingsProviderHolder(devPreferencesProvider);

    this.cmsSdkProvider =
        DoubleCheck.provider(new CmsServiceProvider(builder.appServicesModule, serviceCacheUtilProvider, settingsProviderHolder));

    this.appLinkManagerHelper = new AppLinkManagerHelper(devPreferencesProvider);

    this.appLinkManagerProvider =
        DoubleCheck.provider(new AppLinkManagerFactory(appLinkManagerHelper));

    this.alertTrayModelProvider =
        DoubleCheck.provider(new AlertTrayModelFactory(builder.appModule));

    // The module is kept in a field after all factories have received it.
    this.appModule = builder.appModule;
  }

  @Override
  public SubscriberService getAccountDataSource() {
    return accountDataSourceProvider.get();
  }

  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public DemoMode getAuthManager() {
    return authManagerProvider.get();
  }

  @Override
  public AccountRepository getAuthVault() {
    return authVaultProvider.get();
  }

  @Override
  public SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto() {
    return secureKeyChainProvider.get();
  }

  @Override
  public BleVehicleDataHandler getBleVehicleDataHandler() {
    return bleVehicleDataHandlerProvider.get();
  }

  @Override
  public BrandState getBuildConfiguration() {
    return buildConfigurationProvider.get();
  }

  @Override
  public CacheStore getCachedDataSource() {
    return cachedDataSourceProvider.get();
  }

  @Override
  public AccountManager getDataSource() {
    return dataSourceProvider.get();
  }

  @Override
  public ThemeProvider defaultThemeProvider() {
    return themeProvider.get();
  }

  @Override
  public EventBus getEventBus() {
    return eventBusProvider.get();
  }

  @Override
  public ClientConfig2 getDeviceIdProvider() {
    return deviceIdProvider.get();
  }

  @Override
  public String getFacebookAppId() {
    // The lookup key is the make from the build configuration. Unlike most getters here, the value
    // is not passed through Preconditions.checkNotNull, so whatever appIdsByMake.get returns for that make is
    // returned as is.
    ApiClientFactory sdkConfigInitializer = appSdkConfigProvider.get();
    Make make = buildConfigurationProvider.get().getMake();
    return sdkConfigInitializer.appIdsByMake.get(make);
  }

  @Override
  public String getEquipKey() {
    // Unlike getFacebookAppId, a null equipKey here throws a NullPointerException with the Dagger
    // message rather than being returned.
    return Preconditions.checkNotNull(appSdkConfigProvider.get().equipKey, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationPresenter getGeminiNotificationManager() {
    return notificationManagerProvider.get();
  }

  @Override
  public AuthManager2 getGateKeeperUtil() {
    return gateKeeperUtilProvider.get();
  }

  @Override
  public AuthManager getGateKeeper() {
    return gateKeeperProvider.get();
  }

  @Override
  public Locale getAccountLocale() {
    // Each call builds a new LocaleResolver3 through getLocaleProvider().
    return Preconditions.checkNotNull(getLocaleProvider().getAccountLocale() ,"Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Locale getDeviceLocale() {
    getLocaleProvider();
    return Preconditions.checkNotNull(Locale.getDefault() ,"Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogonService getLogonService() {
    return logonServiceProvider.get();
  }

  @Override
  public LogoffService getLogoffService() {
    return logoffServiceProvider.get();
  }

  @Override
  public ServiceContext getOCSDKConfig() {
    // Builds a new config on each call. It reads "ocEndpointPreference", defaulting to
    // Production.name(), and converts it with valueOf. With nothing stored the type is Production.
    // A stored string that is not exactly a constant name makes valueOf throw an
    // IllegalArgumentException.
    return Preconditions.checkNotNull(OcSdkConfigFactory.create(OCSdkConfigType.valueOf(devPreferencesProvider.get().preferences.getString("ocEndpointPreference", OCSdkConfigType.Production.name())), applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public PropulsionTypeHelper getPropulsionTypeHelper() {
    return propulsionTypeHelperProvider.get();
  }

  @Override
  public RegionCountryConfigUtil getRegionCountryConfigUtil() {
    return regionCountryConfigUtilProvider.get();
  }

  @Override
  public ClientConfig getTelenavSDKConfig() {
    // The config is looked up under the literal key "Telenav", else the Custom config.
    return Preconditions.checkNotNull(appSdkConfigProvider.get().configFor("Telenav"), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpClientProvider getServiceCacheUtil() {
    return serviceCacheUtilProvider.get();
  }

  @Override
  public Brand getSelectedServiceSDKConfig() {
    // Not cached here; each call asks the SDK config initializer for its active config and throws
    // a NullPointerException if that is null.
    return Preconditions.checkNotNull(appSdkConfigProvider.get().getActiveConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Brand getDefaultServiceSDKConfig() {
    ApiClientFactory sdkConfigInitializer = appSdkConfigProvider.get();
    ServiceIdentifier serviceSdkType = buildConfigurationProvider.get().getServiceEndpoint();
    // The map key is the enum constant's name(), so the configsByName keys must match those names
    // exactly; a name missing there gives the Custom config. A null getServiceEndpoint() throws a
    // NullPointerException here.
    return Preconditions.checkNotNull(sdkConfigInitializer.configFor(serviceSdkType.name()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TaskExecutor getTaskRunner() {
    return taskRunnerProvider.get();
  }

  @Override
  public UnitConverter getUnitConversionUtil() {
    return unitConversionProvider.get();
  }

  @Override
  public UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
    return unitOfMeasureProvider.get();
  }

  @Override
  public VehicleServiceLauncher vehicleServiceHelper() {
    return vehicleServiceHelperProvider.get();
  }

  @Override
  public ChargeSettingsBundle getThemeResolver() {
    return themeResolverProvider.get();
  }

  @Override
  public VehicleDataService getVehicleDataSource() {
    return vehicleDataSourceProvider.get();
  }

  @Override
  public CommandEventDispatcher getVehicleCommandEventHandler() {
    return vehicleCommandEventProvider.get();
  }

  @Override
  public RegionResolver getRegionEntitlement() {
    // A new RegionResolver is built on every call from the current build configuration, data
    // source and region config.
    return new RegionResolver(buildConfigurationProvider.get(), dataSourceProvider.get(), regionCountryConfigUtilProvider.get());
  }

  @Override
  public SmartAlertController getSmartAlertController() {
    return smartAlertControllerProvider.get();
  }

  @Override
  public AppShortcutManager getAppShortcutManager() {
    return appShortcutManagerProvider.get();
  }

  @Override
  public AppSettings getDevPreferences() {
    return devPreferencesProvider.get();
  }

  @Override
  public SystemClockFacade getSystemClockFacade() {
    return systemClockProvider.get();
  }

  @Override
  public CmsSdk getCmsSdk() {
    return cmsSdkProvider.get();
  }

  @Override
  public AppLinkManager getAppLinkManager() {
    return appLinkManagerProvider.get();
  }

  @Override
  public SortedViewList getAlertTrayModel() {
    return alertTrayModelProvider.get();
  }

  @Override
  public NotificationManagerCompat getNotificationManagerCompat() {
    return notificationManagerCompatProvider.get();
  }

  @Override
  public AuthSdkCreator getAuthSdkCreator() {
    return authSdkCreatorProvider.get();
  }

  @Override
  public ApiClientFactory getAppSdkConfigInitializer() {
    return appSdkConfigProvider.get();
  }

  @Override
  public PreferenceStore getDefaultSharedPreferenceFacade() {
    // Each call builds a new facade through AppModule, so callers must not expect the same
    // instance twice. The omnibus variant below works the same way.
    return Preconditions.checkNotNull(AppModule.createDefaultSharedPreferenceFacade(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferenceStore getOmnibusSharedPreferenceFacade() {
    return Preconditions.checkNotNull(AppModule.createOmnibusSharedPreferenceFacade(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocaleResolver3 getLocaleProvider() {
    // Each call creates a new LocaleResolver over a new LocaleUtils and combines it with the
    // cached data source through LocationServiceModule. The two locale getters above pay this cost
    // on every call.
    return Preconditions.checkNotNull(LocationServiceModule.provideLocationHelper(new LocaleResolver(new LocaleUtils()), dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Module holder filled by direct field assignment. appConfig feeds the application and build
   * configuration, accountConfig the key chain and vault, localeModule the location service,
   * facadeModule the logon and logoff services, and appServicesModule the preferences, SDK config
   * and CMS providers.
   */
  public static final class Builder {
    public AppModule appModule;

    public ApplicationModule appConfig;

    public AccountConfig accountConfig;

    public LocationServiceModule localeModule;

    public FacadeModule facadeModule;

    public AppServicesModule appServicesModule;

    /**
     * The byte parameter only selects this package-visible constructor; builder() passes 0 and it
     * delegates to the private one.
     */
    Builder(byte b) {
      this();
    }

    private Builder() {
    }
  }
}
