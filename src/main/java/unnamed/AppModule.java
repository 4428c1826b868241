/*
 * Holds the static creation methods that the factory classes call to build each app-wide object.
 * Most methods construct a new instance from the arguments they receive, so each call gives a
 * fresh object. Sharing one instance across the app depends on the caller caching the result, as
 * DaggerAppDependencies does with DoubleCheck. A few methods do not construct anything: the
 * account and vehicle data source methods return their argument unchanged, createThemeProvider
 * casts the Application, and createAuthManager defers to DemoMode.getInstance().
 */
package unnamed;

import android.app.Application;

import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import com.squareup.okhttp.OkHttpClient;
import android.support.v4.app.NotificationManagerCompat;
import de.greenrobot.event.EventBus;

public class AppModule {

  DialogRequest2 provider;

  public AppModule(DialogRequest2 provider) {
    this.provider = provider;
  }

  /**
   * DaggerAppDependencies passes the result to both createAccountDataSource and createVehicleDataSource.
   */
  public static AccountManager createDataSource(Application app) {
    return new VehicleDataStore(app);
  }

  /**
   * Returns its argument unchanged, so the SubscriberService is the same object as the
   * AccountManager passed in. This compiles only because AccountManager is assignable to
   * SubscriberService.
   */
  public static SubscriberService createAccountDataSource(AccountManager dataSource) {
    return dataSource;
  }

  public static ClipboardHelper createClipboardHelper(Application app) {
    return new ClipboardHelper(app);
  }

  /**
   * Builds a new bus on each call. Components see the same bus only because the caller caches the
   * result.
   */
  public static EventBus createEventBus() {
    return new EventBus();
  }

  public static AuthSdkSettings createAuthSdkSettings() {
    return new AuthSdkSettings();
  }

  public static DemoMode createAuthManager() {
    // Goes through DemoMode.getInstance() rather than constructing a new manager.
    return DemoMode.getInstance();
  }

  /**
   * Builds a new ThreadRunner on each call. createTaskRunner builds its own ThreadRunner, so the
   * Scheduler and the TaskExecutor are separate objects even though they share a class.
   */
  public static Scheduler createGateKeeperSupport() {
    return new ThreadRunner();
  }

  public static CacheStore createCachedDataSource() {
    return new CacheStore();
  }

  /**
   * The handler is given the BleConnection rather than creating one. When the caller caches the
   * connection, the handler and any other consumer share the same link.
   */
  public static BleVehicleDataHandler createBleVehicleDataHandler(AccountManager dataSource, EventBus eventBus,
      BleConnection bleConnection) {
    return new BleVehicleDataHandler(dataSource, eventBus, bleConnection);
  }

  public static BleConnection createBleConnection(AccountManager dataSource, EventBus eventBus) {
    return new BleConnection(dataSource, eventBus);
  }

  /**
   * Casts the Application directly. The Application subclass must implement ThemeProvider, or this
   * throws a ClassCastException when first called.
   */
  public static ThemeProvider createThemeProvider(Application app) {
    return (ThemeProvider) app;
  }

  public static ClientConfig2 createDeviceIdProvider(Application app) {
    return new DeviceIdentifier(app);
  }

  public static AuthManager2 createGateKeeperUtil(AccountManager dataSource, SmartDriverConfig systemClockFacade,
      AccountRepository accountStore, ApiClientFactory initializer, EventBus eventBus, PendingCommands pendingCommands) {
    return new AuthManager2(dataSource, systemClockFacade, accountStore, initializer, eventBus, pendingCommands);
  }

  /**
   * Passes initializer to the AuthSdkCreator constructor before buildConfiguration, which is the
   * reverse of this method's parameter order. Keep that order in mind when editing either
   * signature.
   */
  public static AuthSdkCreator createAuthSdkCreator(DemoMode authManager,
      BrandState buildConfiguration, AuthSdkSettings authSdkSettings, ApiClientFactory initializer, AlwaysEnabledCheck factory,
      LocaleResolver3 locationHelper) {
    return new AuthSdkCreator(authManager, initializer, buildConfiguration, authSdkSettings, factory, locationHelper);
  }

  /**
   * Returns the concrete AuthManagerImpl behind the AuthManager type. Its constructor takes
   * sdkConfigInitializer first and then the remaining arguments in parameter order, except that
   * sdkConfigInitializer is moved to the front. Callers must supply all fourteen dependencies.
   */
  public static AuthManager createGateKeeper(AccountRepository accountStore, Scheduler gateKeeperSupport,
      AccountManager dataSource, ClientConfig2 clientConfig, EventBus eventBus, AuthManager2 gateKeeperUtil,
      ThreadPool connectionPolicy, HttpClientProvider httpClientProvider,
      SmartAlertController smartAlertController, RxUtils rxUtils, ApiClientFactory sdkConfigInitializer,
      FeatureGate2 entitlementConfig, AuthServiceConfig authSdkCreator,
      AuthHelper pildProviderFactory) {
    return new AuthManagerImpl(sdkConfigInitializer, accountStore, gateKeeperSupport, dataSource, clientConfig,
        eventBus, gateKeeperUtil, connectionPolicy, httpClientProvider, smartAlertController, rxUtils, entitlementConfig,
        authSdkCreator, pildProviderFactory);
  }

  public static ErrorDialogFactory createServiceManager(Application app, AccountManager dataSource,
      PropulsionTypeHelper propulsionTypeHelper) {
    return new ErrorDialogFactory(app, dataSource, propulsionTypeHelper);
  }

  /**
   * Uses the support library's NotificationManagerCompat.from, which wraps the notification
   * service of the given context.
   */
  public static NotificationManagerCompat createNotificationManagerCompat(final Application app) {
    return NotificationManagerCompat.from(app);
  }

  public static PropulsionTypeHelper createPropulsionTypeHelper(Application app) {
    return new PropulsionTypeHelper(app);
  }

  public static RegionCountryConfigUtil createRegionCountryConfigUtil(Application app, LocaleResolver3 locationService,
      BrandState buildConfiguration) {
    return new RegionCountryConfigUtil(app, locationService, buildConfiguration);
  }

  public static HttpClientProvider createServiceCacheUtil(Application app, AlwaysEnabledCheck check) {
    return new HttpClientProvider(app, check);
  }

  public static SystemClockFacade createSystemClockFacade() {
    return new SystemClockImpl();
  }

  /**
   * Builds a separate ThreadRunner from createGateKeeperSupport, so tasks and the gate keeper's
   * scheduling do not share an instance unless a caller wires them together.
   */
  public static TaskExecutor createTaskRunner() {
    return new ThreadRunner();
  }

  public static UnitConverter createUnitConversionUtil(Application app, AccountManager dataSource,
      UnitSetResolver unitSetResolver) {
    return new UnitConverter(app, dataSource, unitSetResolver);
  }

  public static UnitOfMeasureStringProvider createUnitOfMeasureStringProvider() {
    return new UnitOfMeasureStringResolver();
  }

  public static VehicleDataService  createVehicleDataSource(AccountManager dataSource) {
    // Returns the data source it receives, seen through the VehicleDataService type.
    return dataSource;
  }

  public static CommandEventDispatcher createVehicleCommandEventHandler(EventBus eventBus) {
    return new CommandEventDispatcher( eventBus);
  }

  /**
   * Builds the bundle from the vehicle data service, the two subscription and owner-centre
   * conditions, the inverse condition and the build configuration, passing them to the constructor
   * in parameter order.
   */
  public static ChargeSettingsBundle createThemeResolver(VehicleDataService marketingRepository, OnStarSubscribedCondition accountState, OwnerCenterCondition preferencesSource,
      InverseCondition inverseCondition, BrandState buildConfiguration) {
    return new ChargeSettingsBundle(marketingRepository, accountState, preferencesSource, inverseCondition, buildConfiguration);
  }

  public static VehicleServiceLauncher createVehicleServiceHelper(Application application, VehicleDataService marketingRepository, LocaleResolver3 localeProvider,
      VehicleIntentBuilder vehicleIntentBuilder)

  {
    return new VehicleServiceLauncher(application, marketingRepository, localeProvider, vehicleIntentBuilder);
  }

  public static AppShortcutManager createAppShortcutManager(Application app, ShortcutManagerConfig shortcutManagerConfig) {
    return new AppShortcutManager(app, shortcutManagerConfig);
  }

  public static SortedViewList createAlertTrayModel() {
    return new SortedViewList();
  }

  /**
   * The two preference facades differ only in the second constructor argument: null here,
   * "omnibus" in the next method. Each call creates a new facade.
   */
  public static PreferenceStore createDefaultSharedPreferenceFacade(Application app) {
    return new SharedPreferenceStoreImpl(app, null);
  }

  public static PreferenceStore createOmnibusSharedPreferenceFacade(Application app) {
    return new SharedPreferenceStoreImpl(app, "omnibus");
  }

  /**
   * Delegates OkHttpClient construction to HttpClientProvider2.create().
   */
  public static OkHttpClient createHttpClient() {
    return HttpClientProvider2.create();
  }
}
