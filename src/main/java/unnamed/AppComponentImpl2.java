package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import com.gm.gemini.core.BluetoothBroadcastReceiver;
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
import com.gm.plugin.ble.ui.fullscreen.infoblock.NameYourDeviceInfoBlock;
import com.gm.plugin.ble.ui.fullscreen.infoblock.PairingInfoBlock;
import com.gm.plugin.ble.ui.fullscreen.infoblock.QrPassPhraseInfoBlock;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.Locale;

// Delegates to the parent component and rejects null results from it.
public final class AppComponentImpl2 implements AppComponent3 {
  /**
   * Held from the constructor onward and read on each get(); whether repeated gets give one
   * instance depends on gbc.a, not on this class.
   */
  private ghs<NavBar> navBarProvider;
  private DeviceStateFactory deviceStateFactory;
  private AuthManagerProvider authManagerProvider;
  private BleConnectServiceHelperProvider bleConnectServiceHelperProvider;
  private BleDataHelperProvider bleDataHelperProvider;
  private ghs<ProfileHelper> profileHelperProvider;
  private IntentHelperFactory intentHelperFactory;
  private FeatureGateProvider featureGateProvider;
  private VehicleCommandSupportProvider vehicleCommandSupportProvider;
  private OnStarSubscribedConditionProvider onStarSubscribedConditionProvider;
  private BleScanSupportFactory bleScanSupportFactory;
  private PairingDialogsFactory pairingDialogsFactory;
  private ghs<VehicleScanController> vehicleScanControllerProvider;
  private ContextProvider contextProvider;
  private DataSourceProvider dataSourceProvider;
  private VehicleComponent2 module;
  private VehicleProvider vehicleProvider;

  /**
   * Order matters here. Every factory below takes provider fields built earlier, and a field is
   * still null until it is assigned. For example, featureGateProvider needs authManagerProvider,
   * onStarSubscribedConditionProvider needs featureGateProvider, and vehicleCommandSupportProvider
   * needs all three of vehicleProvider, onStarSubscribedConditionProvider and dataSourceProvider.
   * Moving a line up past one of its inputs would pass null into a factory.
   */
  private AppComponentImpl2(Builder builder) {
    // Both builder fields must be set before this runs. The providers below keep the reference and
    // call methods on it in get(), so a null parent only fails later, on first use.
    this.module = builder.authManagerHolder;
    this.vehicleProvider = new VehicleProvider(builder.authManagerHolder);
    this.contextProvider = new ContextProvider(builder.authManagerHolder);
    // These three locals read the same builder.component, so they hold one reference. Keeping them
    // apart has no effect on behavior.
    AppModule appModule = builder.component;
    this.navBarProvider = gbc.a(new NavBarFactory(appModule, this.contextProvider));
    this.pairingDialogsFactory = new PairingDialogsFactory(this.contextProvider, this.navBarProvider);
    this.bleConnectServiceHelperProvider = new BleConnectServiceHelperProvider(builder.authManagerHolder);
    this.bleDataHelperProvider = new BleDataHelperProvider(builder.authManagerHolder);
    this.bleScanSupportFactory = BleScanSupportFactory.create(this.contextProvider);
    this.deviceStateFactory = DeviceStateFactory.create(this.contextProvider);
    this.dataSourceProvider = new DataSourceProvider(builder.authManagerHolder);
    this.intentHelperFactory = IntentHelperFactory.create(this.contextProvider);
    this.authManagerProvider = new AuthManagerProvider(builder.authManagerHolder);
    this.featureGateProvider = FeatureGateProvider.of(this.authManagerProvider);
    this.onStarSubscribedConditionProvider = OnStarSubscribedConditionProvider.create(this.featureGateProvider);
    this.vehicleCommandSupportProvider = VehicleCommandSupportProvider.create(this.vehicleProvider, this.onStarSubscribedConditionProvider, this.dataSourceProvider);
    AppModule appModule2 = builder.component;
    // This is built last among the BLE pieces because it takes eight provider fields from above,
    // and each must already be assigned.
    this.vehicleScanControllerProvider = gbc.a(new VehicleScanControllerFactory(appModule2, this.pairingDialogsFactory, this.bleConnectServiceHelperProvider, this.bleDataHelperProvider, this.bleScanSupportFactory, this.deviceStateFactory, this.dataSourceProvider, this.intentHelperFactory, this.vehicleCommandSupportProvider));
    AppModule appModule3 = builder.component;
    this.profileHelperProvider = gbc.a(new ProfileHelperFactory(appModule3, this.contextProvider));
  }

  /**
   * The byte is ignored. It only sets this package-visible overload apart from the private
   * constructor.
   */
  AppComponentImpl2(Builder builder, byte b) {
    this(builder);
  }

  public static Builder newBuilder() {
    return new Builder((byte) 0);
  }

  /**
   * A new IntentHelper is built on every call. Two injections never share one through this method.
   */
  private IntentHelper createIntentHelper() {
    return new IntentHelper(gbe.a(this.module.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new FeatureGate2 is built on each call from the parent's auth manager. This goes around
   * featureGateProvider and onStarSubscribedConditionProvider.
   */
  private OnStarSubscribedCondition createOnStarSubscribedCondition() {
    return new OnStarSubscribedCondition(new FeatureGate2(gbe.a(this.module.getAuthManager(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * A new PairingDialogs is built per call. The nav bar comes from navBarProvider.get() each time.
   */
  private PairingDialogs createPairingDialogs() {
    return new PairingDialogs(gbe.a(this.module.getContext(), "Cannot return null from a non-@Nullable component method"), this.navBarProvider.get());
  }

  /**
   * Each accessor below forwards to the same-named parent method and passes the result through
   * gbe.a with one fixed message. Several pairs share a return type: the two PreferenceStore
   * getters, the two Brand getters, the two Locale getters and the whole
   * CommandEntitlementCondition group. Wiring one to the wrong parent method would still compile.
   */
  @Override
  public final SubscriberService getAccountDataSource() {
    return gbe.a(this.module.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Application getApplication() {
    return gbe.a(this.module.getApplication(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final DemoMode getAuthManager() {
    return gbe.a(this.module.getAuthManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AccountRepository getAuthVault() {
    return gbe.a(this.module.getAuthVault(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CryptoProvider getSecureKeyChainBackedCrypto() {
    return gbe.a(this.module.getSecureKeyChainBackedCrypto(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BleVehicleDataHandler getBleVehicleDataHandler() {
    return gbe.a(this.module.getBleVehicleDataHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BrandState getBuildConfiguration() {
    return gbe.a(this.module.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CacheStore getCachedDataSource() {
    return gbe.a(this.module.getCachedDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AppDataSource getDataSource() {
    return gbe.a(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ThemeProvider defaultThemeProvider() {
    return gbe.a(this.module.defaultThemeProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final gbh getEventBus() {
    return gbe.a(this.module.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ClientConfig2 getDeviceIdProvider() {
    return gbe.a(this.module.getDeviceIdProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This is the one accessor not passed through gbe.a. Whatever the parent returns, null included,
   * reaches the caller unchanged.
   */
  @Override
  public final String getFacebookAppId() {
    return this.module.getFacebookAppId();
  }

  @Override
  public final String getEquipKey() {
    return gbe.a(this.module.getEquipKey(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final NotificationPresenter getGeminiNotificationManager() {
    return gbe.a(this.module.getGeminiNotificationManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AuthManager2 getGateKeeperUtil() {
    return gbe.a(this.module.getGateKeeperUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AuthManager getGateKeeper() {
    return gbe.a(this.module.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Locale getAccountLocale() {
    return gbe.a(this.module.getAccountLocale(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Locale getDeviceLocale() {
    return gbe.a(this.module.getDeviceLocale(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final LogonService getLogonService() {
    return gbe.a(this.module.getLogonService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final FanOutListener getLogoffService() {
    return gbe.a(this.module.getLogoffService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Config getOCSDKConfig() {
    return gbe.a(this.module.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final OkHttpClient getOkHttpClient() {
    return gbe.a(this.module.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final PropulsionTypeHelper getPropulsionTypeHelper() {
    return gbe.a(this.module.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final RegionCountryConfigUtil getRegionCountryConfigUtil() {
    return gbe.a(this.module.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ClientConfig getTelenavSDKConfig() {
    return gbe.a(this.module.getTelenavSDKConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final HttpClientProvider getServiceCacheUtil() {
    return gbe.a(this.module.getServiceCacheUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Brand getSelectedServiceSDKConfig() {
    return gbe.a(this.module.getSelectedServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This shares its type with getSelectedServiceSDKConfig, so only the called method name keeps
   * the two apart.
   */
  @Override
  public final Brand getDefaultServiceSDKConfig() {
    return gbe.a(this.module.getDefaultServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final TaskRunner getTaskRunner() {
    return gbe.a(this.module.getTaskRunner(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final UnitConverter getUnitConversionUtil() {
    return gbe.a(this.module.getUnitConversionUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
    return gbe.a(this.module.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final VehicleServiceLauncher vehicleServiceHelper() {
    return gbe.a(this.module.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ChargeSettingsBundle getThemeResolver() {
    return gbe.a(this.module.getThemeResolver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final VehicleDataService getVehicleDataSource() {
    return gbe.a(this.module.getVehicleDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEventDispatcher getVehicleCommandEventHandler() {
    return gbe.a(this.module.getVehicleCommandEventHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final RegionResolver getRegionEntitlement() {
    return gbe.a(this.module.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SmartAlertController getSmartAlertController() {
    return gbe.a(this.module.getSmartAlertController(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AppShortcutManager getAppShortcutManager() {
    return gbe.a(this.module.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AppSettings getDevPreferences() {
    return gbe.a(this.module.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SmartDriverConfig getSystemClockFacade() {
    return gbe.a(this.module.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CmsSdk getCmsSdk() {
    return gbe.a(this.module.getCmsSdk(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AppLinkManager getAppLinkManager() {
    return gbe.a(this.module.getAppLinkManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SortedViewList getAlertTrayModel() {
    return gbe.a(this.module.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ei getNotificationManagerCompat() {
    return gbe.a(this.module.getNotificationManagerCompat(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AuthSdkCreator getAuthSdkCreator() {
    return gbe.a(this.module.getAuthSdkCreator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ServiceConfigLoader getAppSdkConfigInitializer() {
    return gbe.a(this.module.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final PreferenceStore getDefaultSharedPreferenceFacade() {
    return gbe.a(this.module.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This shares its type with getDefaultSharedPreferenceFacade. The parent method name is what
   * picks the store.
   */
  @Override
  public final PreferenceStore getOmnibusSharedPreferenceFacade() {
    return gbe.a(this.module.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final LocaleResolver3 getLocaleProvider() {
    return gbe.a(this.module.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The value is read from the parent on every call and never cached here. VehicleProvider.get()
   * does the same.
   */
  @Override
  public final fsm<Vehicle> getVehicle() {
    return gbe.a(this.module.getVehicle(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final List<? extends Vehicle> vehicles() {
    return gbe.a(this.module.vehicles(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final StringResolver getResourceUtil() {
    return gbe.a(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Context getContext() {
    return gbe.a(this.module.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SetGuard getEventBusRegistration() {
    return gbe.a(this.module.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CountryConfigUtil getCountryConfigUtil() {
    return gbe.a(this.module.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The entitlement getters from here down all return CommandEntitlementCondition. Each must call
   * its own parent method, because the compiler cannot catch a crossed pair.
   */
  @Override
  public final CommandEntitlementCondition getWifiServiceEntitlement() {
    return gbe.a(this.module.getWifiServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getTheftServiceEntitlement() {
    return gbe.a(this.module.getTheftServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getDiagnosticReportsServiceEntitlement() {
    return gbe.a(this.module.getDiagnosticReportsServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getDiagnosticAlertServiceEntitlement() {
    return gbe.a(this.module.getDiagnosticAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getProactiveAlertServiceEntitlement() {
    return gbe.a(this.module.getProactiveAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getDealerMaintenanceServiceEntitlement() {
    return gbe.a(this.module.getDealerMaintenanceServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getEvChargeAbortEntitlement() {
    return gbe.a(this.module.getEvChargeAbortEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getEvChargeCompleteEntitlement() {
    return gbe.a(this.module.getEvChargeCompleteEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getEvPluginReminderEntitlement() {
    return gbe.a(this.module.getEvPluginReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getEvWeatherReminderEntitlement() {
    return gbe.a(this.module.getEvWeatherReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AppRouter getRouter() {
    return gbe.a(this.module.getRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BroadcastManager getBroadcastManager() {
    return gbe.a(this.module.getBroadcastManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final QuickViewCallbacks getQuickViewController() {
    return gbe.a(this.module.getQuickViewController(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final LayoutInflater getLayoutInflater() {
    return gbe.a(this.module.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SmrfVehicleQuery getBleDataHelper() {
    return gbe.a(this.module.getBleDataHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandServiceLauncher getBleCommandServiceHelper() {
    return gbe.a(this.module.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final PairingServiceLauncher getBleConnectServiceHelper() {
    return gbe.a(this.module.getBleConnectServiceHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BluetoothBroadcastReceiver getBluetoothBroadcastReceiver() {
    return gbe.a(this.module.getBluetoothBroadcastReceiver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BleRequestStore getBleDatasource() {
    return gbe.a(this.module.getBleDatasource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BleRequestFactory getBleCommandHelper() {
    return gbe.a(this.module.getBleCommandHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ChargeRateSettings getVehicleFacade() {
    return gbe.a(this.module.getVehicleFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final VariantDataSource getVariantDataSource() {
    return gbe.a(this.module.getVariantDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final TimeFormatter getStringFormatterUtil() {
    return gbe.a(this.module.getStringFormatterUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final PermissionGateway getPermissionFacade() {
    return gbe.a(this.module.getPermissionFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final FavoriteDealers preferredDealerFacade() {
    return gbe.a(this.module.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final DisplayResourceUtil getDisplayResourceUtil() {
    return gbe.a(this.module.getDisplayResourceUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final DiagnosticsCache getVehicleDiagnosticsCache() {
    return gbe.a(this.module.getVehicleDiagnosticsCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SunsetWarningDialog getRemoteLinkSunsetUtil() {
    return gbe.a(this.module.getRemoteLinkSunsetUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ChannelSubscriptionCommand getIdeNotificationPreferenceHandler() {
    return gbe.a(this.module.getIdeNotificationPreferenceHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final DigitalAssetSearchSdk getDigitalAssetSearchSdk() {
    return gbe.a(this.module.getDigitalAssetSearchSdk(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Dev preferences and build configuration are read once, when the view is injected. Later
   * changes in the parent are not seen by this presenter.
   */
  @Override
  public final void inject(UriLoadWebView target) {
    target.presenter = new WebViewController(new AlwaysDisabledCheck(gbe.a(this.module.getDevPreferences(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method")));
    target.appLauncher = createIntentHelper();
  }

  @Override
  public final void inject(SendNavButtons target) {
    // Two separate objects are built from getContext(), one for LoginState and one for
    // NameProvider. Each goes through its own gbe.a call.
    target.presenter = new NavButtonsPresenter(gbe.a(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"), new LoginState(gbe.a(this.module.getContext(), "Cannot return null from a non-@Nullable component method")), new NameProvider(gbe.a(this.module.getContext(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public final void inject(CheckForRecallButton target) {
    // The router and region entitlement are each fetched twice from the parent. The presenter and
    // the condition share one instance only if the parent returns the same object every time. The
    // vehicle goes in as vehicleProvider, not as a value, so it is looked up when the condition
    // asks for it.
    target.presenter = new CheckForRecallPresenter(gbe.a(this.module.getRouter(), "Cannot return null from a non-@Nullable component method"), new RecallAvailabilityCondition(gbe.a(this.module.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), new EuropeDriverCountryCondition(this.vehicleProvider), gbe.a(this.module.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getRouter(), "Cannot return null from a non-@Nullable component method"), this.vehicleProvider), gbe.a(this.module.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(CurrentVehicleMakeTextView target) {
    target.presenter = new VehicleMakePresenter(gbe.a(this.module.getVehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(CurrentSystemOfMeasureTextView target) {
    // getDataSource() and getLocaleProvider() are each called twice. One copy goes to the
    // presenter and one to UnitSetResolver, so they match only if the parent returns a stable
    // instance.
    target.presenter = new MeasurementPresenter(gbe.a(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), new UnitSetResolver(gbe.a(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getLocaleProvider(), "Cannot return null from a non-@Nullable component method")), gbe.a(this.module.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(OnStarVehicleScopeHeader target) {
    // This hands over vehicleProvider, not a vehicle. The vehicle is read from the parent each
    // time VehicleCommandSupport calls get(), not at injection time.
    target.presenterContainer = PresenterContainerFactory.create(new VehicleCommandSupport(this.vehicleProvider, createOnStarSubscribedCondition(), gbe.a(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public final void inject(PermissionAwareView target) {
    // Unlike the other inject methods, no field is assigned here. The permission wiring is left to
    // PermissionInjector.
    PermissionInjector.inject(target, PermissionProvider.create(gbe.a(this.module.getPermissionFacade(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public final void inject(RemoteLinkSunsetInfoBlock target) {
    target.presenter = new BrandSunsetWarningHandler(gbe.a(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), createIntentHelper(), gbe.a(this.module.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(NameYourDeviceInfoBlock target) {
    // vehicleScanControllerProvider.get() is also used by the pairing, scan and progress
    // injections. Any sharing among them comes from gbc.a, and none is set up in this class.
    target.presenter = new DeviceNamePresenter(gbe.a(this.module.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getBleDataHelper(), "Cannot return null from a non-@Nullable component method"), this.vehicleScanControllerProvider.get(), createPairingDialogs(), gbe.a(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(PairingInfoBlock target) {
    // This builds a fresh PairingDialogs and IntentHelper. Other info blocks injected on the same
    // screen each get their own.
    target.presenter = new PairingPresenter(gbe.a(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getEventBus(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getRouter(), "Cannot return null from a non-@Nullable component method"), createPairingDialogs(), createIntentHelper(), this.vehicleScanControllerProvider.get(), gbe.a(this.module.getBleDataHelper(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getPermissionFacade(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(QrPassPhraseInfoBlock target) {
    // The QR passphrase block takes only the connect helper from the BLE side. It needs no scan
    // controller or data helper.
    target.presenter = new ManualQrPresenter(gbe.a(this.module.getBleConnectServiceHelper(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), createPairingDialogs(), createIntentHelper());
  }

  @Override
  public final void inject(ScanFragment target) {
    target.presenter = new ScanPresenter(gbe.a(this.module.getEventBus(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getRouter(), "Cannot return null from a non-@Nullable component method"), createPairingDialogs(), gbe.a(this.module.getBleDataHelper(), "Cannot return null from a non-@Nullable component method"), this.vehicleScanControllerProvider.get());
  }

  @Override
  public final void inject(ProgressFragment target) {
    // Nine dependencies are passed by position. Several share a source method pattern, so argument
    // order must match the ProgressPresenter constructor exactly.
    target.presenter = new ProgressPresenter(gbe.a(this.module.getEventBus(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getBleDataHelper(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), createPairingDialogs(), this.vehicleScanControllerProvider.get(), gbe.a(this.module.getPermissionFacade(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getRouter(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(ProfileFragment target) {
    // The condition is a new instance for each fragment and is kept apart from the one inside any
    // presenter.
    target.condition = createOnStarSubscribedCondition();
    target.presenter = new ProfilePresenter(gbe.a(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), gbe.a(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), this.profileHelperProvider.get());
  }

  /**
   * The fields are package-private and get read directly by the outer constructor. Both must be
   * non-null before AppComponentImpl2 is built, or the providers fail on first get().
   */
  public static final class Builder {
    AppModule component;
    VehicleComponent2 authManagerHolder;

    private Builder() {
    }

    /**
     * The byte is ignored. It only gives newBuilder a package-visible way to reach the private
     * constructor.
     */
    Builder(byte b) {
      this();
    }
  }

  /**
   * It stores the parent reference and reads getAuthManager() on every get(). Nothing is cached,
   * so a parent that swaps its auth manager is seen right away.
   */
  static final class AuthManagerProvider implements ghs {
    private final VehicleComponent2 module;

    AuthManagerProvider(VehicleComponent2 module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      // get returns Object because the interface is implemented without a type argument. The cast
      // does not change the type callers see.
      return (DemoMode) gbe.a(this.module.getAuthManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * It reads the parent on every get(). VehicleScanControllerFactory takes this provider, not a
   * resolved helper.
   */
  static final class BleConnectServiceHelperProvider implements ghs {
    private final VehicleComponent2 module;

    BleConnectServiceHelperProvider(VehicleComponent2 module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      return (PairingServiceLauncher) gbe.a(this.module.getBleConnectServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * It reads the parent on every get(). This feeds VehicleScanControllerFactory, while the inject
   * methods call getBleDataHelper() on the parent directly.
   */
  static final class BleDataHelperProvider implements ghs {
    private final VehicleComponent2 module;

    BleDataHelperProvider(VehicleComponent2 module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      return (SmrfVehicleQuery) gbe.a(this.module.getBleDataHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * It reads the parent context on every get(). NavBarFactory, PairingDialogsFactory,
   * BleScanSupportFactory, DeviceStateFactory, IntentHelperFactory and ProfileHelperFactory all
   * depend on it, so it must be assigned before any of them.
   */
  static final class ContextProvider implements ghs {
    private final VehicleComponent2 module;

    ContextProvider(VehicleComponent2 module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      return (Context) gbe.a(this.module.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * It reads the parent data source on every get(). It is used both by
   * vehicleCommandSupportProvider and by VehicleScanControllerFactory.
   */
  static final class DataSourceProvider implements ghs {
    private final VehicleComponent2 module;

    DataSourceProvider(VehicleComponent2 module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      return (AppDataSource) gbe.a(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * It reads getVehicle() from the parent at each get(). Conditions built with this provider
   * therefore see the current vehicle, not the one present at construction.
   */
  static final class VehicleProvider implements ghs {
    private final VehicleComponent2 module;

    VehicleProvider(VehicleComponent2 module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      // The cast to a generic type is unchecked at run time. Only the erased type is verified
      // here.
      return (fsm<Vehicle>) gbe.a(this.module.getVehicle(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
