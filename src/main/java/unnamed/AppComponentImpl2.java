/*
 * Wires a set of views, fragments and presenters to objects held by a parent VehicleComponent2,
 * and re-exposes that parent's objects through the AppComponent3 interface. The constructor takes
 * the parent and an AppModule from a Builder and builds a small graph of Provider objects. Three
 * of them, for the nav bar, the vehicle scan controller and the profile helper, are wrapped in
 * Dagger's DoubleCheck, so each object is created at most once per component instance. Almost
 * every getter and inject step asks the parent at call time, and Preconditions.checkNotNull turns
 * a null answer into a NullPointerException with a fixed message. The inject methods build fresh
 * presenters for each target, so the constructor must have run, with both builder fields set,
 * before any of them is called.
 */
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
import com.google.common.base.Optional;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.support.v4.app.NotificationManagerCompat;
import de.greenrobot.event.EventBus;

// Delegates to the parent component and rejects null results from it.
public final class AppComponentImpl2 implements AppComponent3 {
  /**
   * Wrapped in DoubleCheck in the constructor, so every get() after the first returns the same
   * NavBar. Every PairingDialogs this component builds shares that one instance.
   */
  private Provider<NavBar> navBarProvider;
  /**
   * Read only inside the constructor, where it is one input to the VehicleScanController factory.
   * The same holds for the other plain provider and factory fields except vehicleProvider; the
   * inject methods build their own objects instead of going through these fields.
   */
  private DeviceStateFactory deviceStateFactory;
  private AuthManagerProvider authManagerProvider;
  private BleConnectServiceHelperProvider bleConnectServiceHelperProvider;
  private BleDataHelperProvider bleDataHelperProvider;
  /**
   * DoubleCheck-wrapped, so every ProfileFragment injected by this component receives the same
   * ProfileHelper.
   */
  private Provider<ProfileHelper> profileHelperProvider;
  private IntentHelperFactory intentHelperFactory;
  private FeatureGateProvider featureGateProvider;
  private VehicleCommandSupportProvider vehicleCommandSupportProvider;
  private OnStarSubscribedConditionProvider onStarSubscribedConditionProvider;
  private BleScanSupportFactory bleScanSupportFactory;
  private PairingDialogsFactory pairingDialogsFactory;
  /**
   * DoubleCheck-wrapped, so NameYourDeviceInfoBlock, PairingInfoBlock, ScanFragment and
   * PairingProgressFragment all receive one shared VehicleScanController. The first of those
   * injections to run triggers its creation.
   */
  private Provider<VehicleScanController> vehicleScanControllerProvider;
  private ContextProvider contextProvider;
  private DataSourceProvider dataSourceProvider;
  /**
   * The parent component. Every getter and most injected dependencies are fetched from it at call
   * time rather than cached, so callers get whatever it answers at that moment.
   */
  private VehicleComponent2 module;
  /**
   * Unlike the other provider fields, this one is also handed directly to injected objects. They
   * therefore re-ask the parent for the current Optional<Vehicle> on each get() instead of holding
   * a vehicle captured at injection time.
   */
  private VehicleProvider vehicleProvider;

  /**
   * The assignment order matters. Each factory receives provider fields built on earlier lines, so
   * moving a line up would hand a still-null field to a factory. Both builder fields must be set
   * before this runs; they are read as they are, and a null parent only shows up later, when a
   * provider calls into it.
   */
  private AppComponentImpl2(Builder builder) {
    this.module = builder.authManagerHolder;
    // This provider and the others built from the parent only store the reference here; no parent
    // method is called until their get() runs.
    this.vehicleProvider = new VehicleProvider(builder.authManagerHolder);
    this.contextProvider = new ContextProvider(builder.authManagerHolder);
    AppModule appModule = builder.component;
    // NavBar is built from the AppModule plus the context provider. DoubleCheck memoizes the
    // result, so the NavBar factory runs at most once, on the first get().
    this.navBarProvider = DoubleCheck.provider(new NavBarFactory(appModule, this.contextProvider));
    // Must follow the NavBar line, because this factory keeps the memoized navBarProvider and
    // would otherwise receive null.
    this.pairingDialogsFactory = new PairingDialogsFactory(this.contextProvider, this.navBarProvider);
    this.bleConnectServiceHelperProvider = new BleConnectServiceHelperProvider(builder.authManagerHolder);
    this.bleDataHelperProvider = new BleDataHelperProvider(builder.authManagerHolder);
    // BleScanSupport and DeviceState are both built from the same context provider, so each of
    // their Context lookups is a separate parent call.
    this.bleScanSupportFactory = BleScanSupportFactory.create(this.contextProvider);
    this.deviceStateFactory = DeviceStateFactory.create(this.contextProvider);
    this.dataSourceProvider = new DataSourceProvider(builder.authManagerHolder);
    this.intentHelperFactory = IntentHelperFactory.create(this.contextProvider);
    this.authManagerProvider = new AuthManagerProvider(builder.authManagerHolder);
    // Starts the chain from auth manager to feature gate to OnStar-subscribed condition to vehicle
    // command support. Each step wraps the provider built on the line before it, so the three
    // lines cannot be reordered.
    this.featureGateProvider = FeatureGateProvider.of(this.authManagerProvider);
    this.onStarSubscribedConditionProvider = OnStarSubscribedConditionProvider.create(this.featureGateProvider);
    // Combines the live vehicle lookup, the subscription condition and the data source. The result
    // is used only as an input to the scan controller factory below.
    this.vehicleCommandSupportProvider = VehicleCommandSupportProvider.create(this.vehicleProvider, this.onStarSubscribedConditionProvider, this.dataSourceProvider);
    // Reads the same builder.component as appModule. The separate locals never hold different
    // values.
    AppModule appModule2 = builder.component;
    // Takes nine inputs: the AppModule and eight providers or factories built above, in a fixed
    // positional order. DoubleCheck makes the resulting controller a single shared instance for
    // this component.
    this.vehicleScanControllerProvider = DoubleCheck.provider(new VehicleScanControllerFactory(appModule2, this.pairingDialogsFactory, this.bleConnectServiceHelperProvider, this.bleDataHelperProvider, this.bleScanSupportFactory, this.deviceStateFactory, this.dataSourceProvider, this.intentHelperFactory, this.vehicleCommandSupportProvider));
    AppModule appModule3 = builder.component;
    // Last in the order because it depends only on the AppModule and the context provider. Like
    // NavBar, it is memoized on first get().
    this.profileHelperProvider = DoubleCheck.provider(new ProfileHelperFactory(appModule3, this.contextProvider));
  }

  /**
   * Package-private entry point. It ignores the byte and defers to the private constructor; the
   * extra parameter only gives it a distinct signature.
   */
  AppComponentImpl2(Builder builder, byte b) {
    this(builder);
  }

  /**
   * Returns an empty Builder whose component and authManagerHolder are still null. Same-package
   * code has to assign both before a component is constructed from it.
   */
  public static Builder newBuilder() {
    return new Builder((byte) 0);
  }

  /**
   * Builds a new IntentHelper around the parent's Context on every call. UriLoadWebView,
   * RemoteLinkSunsetInfoBlock, PairingInfoBlock and QrPassPhraseInfoBlock therefore each get their
   * own.
   */
  private IntentHelper createIntentHelper() {
    return new IntentHelper(Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Rebuilds the whole condition on each call: parent auth manager, then a new FeatureGate2, then
   * a new OnStarSubscribedCondition. It does not go through onStarSubscribedConditionProvider, so
   * each caller holds a separate instance.
   */
  private OnStarSubscribedCondition createOnStarSubscribedCondition() {
    return new OnStarSubscribedCondition(new FeatureGate2(Preconditions.checkNotNull(this.module.getAuthManager(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Creates a new PairingDialogs per call, but every one of them shares the single memoized
   * NavBar. A Context lookup that returns null throws before navBarProvider.get() is reached.
   */
  private PairingDialogs createPairingDialogs() {
    return new PairingDialogs(Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable component method"), this.navBarProvider.get());
  }

  @Override
  public final SubscriberService getAccountDataSource() {
    // Like the getters below, this forwards to the parent and throws NullPointerException with the
    // fixed message if the parent returns null. Nothing is cached, so repeated calls see whatever
    // the parent returns each time.
    return Preconditions.checkNotNull(this.module.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Application getApplication() {
    return Preconditions.checkNotNull(this.module.getApplication(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final DemoMode getAuthManager() {
    // Performs the same parent lookup that AuthManagerProvider and createOnStarSubscribedCondition
    // use.
    return Preconditions.checkNotNull(this.module.getAuthManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AccountRepository getAuthVault() {
    return Preconditions.checkNotNull(this.module.getAuthVault(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto() {
    return Preconditions.checkNotNull(this.module.getSecureKeyChainBackedCrypto(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BleVehicleDataHandler getBleVehicleDataHandler() {
    return Preconditions.checkNotNull(this.module.getBleVehicleDataHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BrandState getBuildConfiguration() {
    return Preconditions.checkNotNull(this.module.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CacheStore getCachedDataSource() {
    return Preconditions.checkNotNull(this.module.getCachedDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AccountManager getDataSource() {
    return Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ThemeProvider defaultThemeProvider() {
    return Preconditions.checkNotNull(this.module.defaultThemeProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final EventBus getEventBus() {
    return Preconditions.checkNotNull(this.module.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ClientConfig2 getDeviceIdProvider() {
    return Preconditions.checkNotNull(this.module.getDeviceIdProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final String getFacebookAppId() {
    // This is the one getter here without a null check, so a null id from the parent is passed
    // straight to the caller.
    return this.module.getFacebookAppId();
  }

  @Override
  public final String getEquipKey() {
    return Preconditions.checkNotNull(this.module.getEquipKey(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final NotificationPresenter getGeminiNotificationManager() {
    return Preconditions.checkNotNull(this.module.getGeminiNotificationManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AuthManager2 getGateKeeperUtil() {
    return Preconditions.checkNotNull(this.module.getGateKeeperUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AuthManager getGateKeeper() {
    return Preconditions.checkNotNull(this.module.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Locale getAccountLocale() {
    return Preconditions.checkNotNull(this.module.getAccountLocale(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Locale getDeviceLocale() {
    return Preconditions.checkNotNull(this.module.getDeviceLocale(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final LogonService getLogonService() {
    return Preconditions.checkNotNull(this.module.getLogonService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final FanOutListener getLogoffService() {
    return Preconditions.checkNotNull(this.module.getLogoffService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Config getOCSDKConfig() {
    return Preconditions.checkNotNull(this.module.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final OkHttpClient getOkHttpClient() {
    return Preconditions.checkNotNull(this.module.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final PropulsionTypeHelper getPropulsionTypeHelper() {
    return Preconditions.checkNotNull(this.module.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final RegionCountryConfigUtil getRegionCountryConfigUtil() {
    return Preconditions.checkNotNull(this.module.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ClientConfig getTelenavSDKConfig() {
    return Preconditions.checkNotNull(this.module.getTelenavSDKConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final HttpClientProvider getServiceCacheUtil() {
    return Preconditions.checkNotNull(this.module.getServiceCacheUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Brand getSelectedServiceSDKConfig() {
    return Preconditions.checkNotNull(this.module.getSelectedServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Brand getDefaultServiceSDKConfig() {
    return Preconditions.checkNotNull(this.module.getDefaultServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Executor getTaskRunner() {
    return Preconditions.checkNotNull(this.module.getTaskRunner(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final UnitConverter getUnitConversionUtil() {
    return Preconditions.checkNotNull(this.module.getUnitConversionUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
    return Preconditions.checkNotNull(this.module.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final VehicleServiceLauncher vehicleServiceHelper() {
    return Preconditions.checkNotNull(this.module.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ChargeSettingsBundle getThemeResolver() {
    return Preconditions.checkNotNull(this.module.getThemeResolver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final VehicleDataService getVehicleDataSource() {
    return Preconditions.checkNotNull(this.module.getVehicleDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEventDispatcher getVehicleCommandEventHandler() {
    return Preconditions.checkNotNull(this.module.getVehicleCommandEventHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final RegionResolver getRegionEntitlement() {
    return Preconditions.checkNotNull(this.module.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SmartAlertController getSmartAlertController() {
    return Preconditions.checkNotNull(this.module.getSmartAlertController(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AppShortcutManager getAppShortcutManager() {
    return Preconditions.checkNotNull(this.module.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AppSettings getDevPreferences() {
    return Preconditions.checkNotNull(this.module.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SystemClockFacade getSystemClockFacade() {
    return Preconditions.checkNotNull(this.module.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CmsSdk getCmsSdk() {
    return Preconditions.checkNotNull(this.module.getCmsSdk(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AppLinkManager getAppLinkManager() {
    return Preconditions.checkNotNull(this.module.getAppLinkManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SortedViewList getAlertTrayModel() {
    return Preconditions.checkNotNull(this.module.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final NotificationManagerCompat getNotificationManagerCompat() {
    return Preconditions.checkNotNull(this.module.getNotificationManagerCompat(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AuthSdkCreator getAuthSdkCreator() {
    return Preconditions.checkNotNull(this.module.getAuthSdkCreator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ApiClientFactory getAppSdkConfigInitializer() {
    return Preconditions.checkNotNull(this.module.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final PreferenceStore getDefaultSharedPreferenceFacade() {
    return Preconditions.checkNotNull(this.module.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final PreferenceStore getOmnibusSharedPreferenceFacade() {
    return Preconditions.checkNotNull(this.module.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final LocaleResolver3 getLocaleProvider() {
    return Preconditions.checkNotNull(this.module.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Optional<Vehicle> getVehicle() {
    // The non-null rule applies to the Optional itself. An absent vehicle comes back as an empty
    // Optional, which passes the check.
    return Preconditions.checkNotNull(this.module.getVehicle(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final List<? extends Vehicle> vehicles() {
    // Only a null list is rejected. An empty list is returned as it is.
    return Preconditions.checkNotNull(this.module.vehicles(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final StringResolver getResourceUtil() {
    return Preconditions.checkNotNull(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Context getContext() {
    // Also the source for ContextProvider, createIntentHelper, createPairingDialogs and several
    // inject methods. A null Context from the parent makes all of them throw.
    return Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SetGuard getEventBusRegistration() {
    return Preconditions.checkNotNull(this.module.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CountryConfigUtil getCountryConfigUtil() {
    return Preconditions.checkNotNull(this.module.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getWifiServiceEntitlement() {
    // This and the nine entitlement getters after it share one return type, so only the method
    // name selects which parent entitlement comes back.
    return Preconditions.checkNotNull(this.module.getWifiServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getTheftServiceEntitlement() {
    return Preconditions.checkNotNull(this.module.getTheftServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getDiagnosticReportsServiceEntitlement() {
    return Preconditions.checkNotNull(this.module.getDiagnosticReportsServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getDiagnosticAlertServiceEntitlement() {
    return Preconditions.checkNotNull(this.module.getDiagnosticAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getProactiveAlertServiceEntitlement() {
    return Preconditions.checkNotNull(this.module.getProactiveAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getDealerMaintenanceServiceEntitlement() {
    return Preconditions.checkNotNull(this.module.getDealerMaintenanceServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getEvChargeAbortEntitlement() {
    return Preconditions.checkNotNull(this.module.getEvChargeAbortEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getEvChargeCompleteEntitlement() {
    return Preconditions.checkNotNull(this.module.getEvChargeCompleteEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getEvPluginReminderEntitlement() {
    return Preconditions.checkNotNull(this.module.getEvPluginReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getEvWeatherReminderEntitlement() {
    return Preconditions.checkNotNull(this.module.getEvWeatherReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Navigator getRouter() {
    return Preconditions.checkNotNull(this.module.getRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BroadcastManager getBroadcastManager() {
    return Preconditions.checkNotNull(this.module.getBroadcastManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final QuickViewCallbacks getQuickViewController() {
    return Preconditions.checkNotNull(this.module.getQuickViewController(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final LayoutInflater getLayoutInflater() {
    return Preconditions.checkNotNull(this.module.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SmrfVehicleQuery getBleDataHelper() {
    // The same parent lookup also backs BleDataHelperProvider, which the scan controller factory
    // holds.
    return Preconditions.checkNotNull(this.module.getBleDataHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandServiceLauncher getBleCommandServiceHelper() {
    return Preconditions.checkNotNull(this.module.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final PairingServiceLauncher getBleConnectServiceHelper() {
    return Preconditions.checkNotNull(this.module.getBleConnectServiceHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BluetoothBroadcastReceiver getBluetoothBroadcastReceiver() {
    return Preconditions.checkNotNull(this.module.getBluetoothBroadcastReceiver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BleRequestStore getBleDatasource() {
    return Preconditions.checkNotNull(this.module.getBleDatasource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BleRequestFactory getBleCommandHelper() {
    return Preconditions.checkNotNull(this.module.getBleCommandHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ChargeRateSettings getVehicleFacade() {
    return Preconditions.checkNotNull(this.module.getVehicleFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final VariantDataSource getVariantDataSource() {
    return Preconditions.checkNotNull(this.module.getVariantDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final TimeFormatter getStringFormatterUtil() {
    return Preconditions.checkNotNull(this.module.getStringFormatterUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final PermissionGateway getPermissionFacade() {
    return Preconditions.checkNotNull(this.module.getPermissionFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final FavoriteDealers preferredDealerFacade() {
    return Preconditions.checkNotNull(this.module.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final DisplayResourceUtil getDisplayResourceUtil() {
    return Preconditions.checkNotNull(this.module.getDisplayResourceUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final DiagnosticsCache getVehicleDiagnosticsCache() {
    return Preconditions.checkNotNull(this.module.getVehicleDiagnosticsCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SunsetWarningDialog getRemoteLinkSunsetUtil() {
    return Preconditions.checkNotNull(this.module.getRemoteLinkSunsetUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ChannelSubscriptionCommand getIdeNotificationPreferenceHandler() {
    return Preconditions.checkNotNull(this.module.getIdeNotificationPreferenceHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final DigitalAssetSearch getDigitalAssetSearchSdk() {
    return Preconditions.checkNotNull(this.module.getDigitalAssetSearchSdk(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final void inject(UriLoadWebView target) {
    // Constructor arguments are evaluated before presenter is written, so a null dev preferences
    // or build configuration leaves both fields untouched. presenter is assigned before
    // createIntentHelper runs, though, so a null Context leaves presenter set and appLauncher
    // unset.
    target.presenter = new WebViewController(new AlwaysDisabledCheck(Preconditions.checkNotNull(this.module.getDevPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method")));
    target.appLauncher = createIntentHelper();
  }

  @Override
  public final void inject(SendNavButtons target) {
    // Arguments go to NavButtonsPresenter by position: data source, vehicle service launcher,
    // login state, name provider. Context is fetched twice, once for each of the two wrappers.
    target.presenter = new NavButtonsPresenter(Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"), new LoginState(Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable component method")), new NameProvider(Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public final void inject(CheckForRecallButton target) {
    // Router and region entitlement are each requested twice from the parent, once for the
    // presenter and once inside RecallAvailabilityCondition. Both conditions receive
    // vehicleProvider itself rather than a vehicle, so they read the current vehicle whenever they
    // call get().
    target.presenter = new CheckForRecallPresenter(Preconditions.checkNotNull(this.module.getRouter(), "Cannot return null from a non-@Nullable component method"), new RecallAvailabilityCondition(Preconditions.checkNotNull(this.module.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), new EuropeDriverCountryCondition(this.vehicleProvider), Preconditions.checkNotNull(this.module.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getRouter(), "Cannot return null from a non-@Nullable component method"), this.vehicleProvider), Preconditions.checkNotNull(this.module.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(CurrentVehicleMakeTextView target) {
    // The presenter receives the Optional as it stands at injection. Guava Optionals are
    // immutable, so a vehicle chosen later is not reflected unless the view is injected again.
    target.presenter = new VehicleMakePresenter(Preconditions.checkNotNull(this.module.getVehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(CurrentSystemOfMeasureTextView target) {
    // The data source and locale provider are each fetched twice from the parent. UnitSetResolver
    // makes its own lookups of the data source, region config and locale provider, alongside the
    // ones passed to the presenter.
    target.presenter = new MeasurementPresenter(Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), new UnitSetResolver(Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getLocaleProvider(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.module.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(OnStarVehicleScopeHeader target) {
    // Builds a fresh VehicleCommandSupport with its own OnStarSubscribedCondition rather than
    // using vehicleCommandSupportProvider. The container around it comes from
    // PresenterContainerFactory.
    target.presenterContainer = PresenterContainerFactory.create(new VehicleCommandSupport(this.vehicleProvider, createOnStarSubscribedCondition(), Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public final void inject(VehicleScreen target) {
    // Assigns no field directly. The target and a provider wrapping the parent's permission
    // gateway go to PermissionInjector, and the gateway is fetched and null-checked before
    // PermissionProvider.create is called.
    PermissionInjector.inject(target, PermissionProvider.create(Preconditions.checkNotNull(this.module.getPermissionFacade(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public final void inject(RemoteLinkSunsetInfoBlock target) {
    // The intent helper is new for this block; the other three dependencies come from the parent.
    target.presenter = new BrandSunsetWarningHandler(Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), createIntentHelper(), Preconditions.checkNotNull(this.module.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(NameYourDeviceInfoBlock target) {
    // The scan controller is the shared memoized instance, while PairingDialogs is created fresh.
    // If this is the first pairing-related injection, the get() call here is what builds the
    // controller.
    target.presenter = new DeviceNamePresenter(Preconditions.checkNotNull(this.module.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getBleDataHelper(), "Cannot return null from a non-@Nullable component method"), this.vehicleScanControllerProvider.get(), createPairingDialogs(), Preconditions.checkNotNull(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(PairingInfoBlock target) {
    // The presenter receives nine dependencies by position. PairingDialogs and IntentHelper are
    // new for it, while the scan controller is the same instance the other pairing screens
    // receive.
    target.presenter = new PairingPresenter(Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getRouter(), "Cannot return null from a non-@Nullable component method"), createPairingDialogs(), createIntentHelper(), this.vehicleScanControllerProvider.get(), Preconditions.checkNotNull(this.module.getBleDataHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getPermissionFacade(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(QrPassPhraseInfoBlock target) {
    // The only BLE dependency here is the connect-service launcher; the dialogs and intent helper
    // are created fresh.
    target.presenter = new ManualQrPresenter(Preconditions.checkNotNull(this.module.getBleConnectServiceHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), createPairingDialogs(), createIntentHelper());
  }

  @Override
  public final void inject(ScanFragment target) {
    // Passes the event bus, router, new dialogs, BLE data helper and shared scan controller, in
    // that order.
    target.presenter = new ScanPresenter(Preconditions.checkNotNull(this.module.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getRouter(), "Cannot return null from a non-@Nullable component method"), createPairingDialogs(), Preconditions.checkNotNull(this.module.getBleDataHelper(), "Cannot return null from a non-@Nullable component method"), this.vehicleScanControllerProvider.get());
  }

  /**
   * Receives the same VehicleScanController instance as ScanFragment and the other pairing views
   * injected by this component.
   */
  @Override
  public final void inject(PairingProgressFragment target) {
    // Nine dependencies are passed by position. Several share a source method pattern, so argument
    // order must match the PairingProgressPresenter constructor exactly.
    target.presenter = new PairingProgressPresenter(Preconditions.checkNotNull(this.module.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getBleDataHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), createPairingDialogs(), this.vehicleScanControllerProvider.get(), Preconditions.checkNotNull(this.module.getPermissionFacade(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getRouter(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(ProfileFragment target) {
    // condition is assigned before the presenter is built. A null data source, resource util or
    // profile helper therefore leaves condition set and presenter unset, and the condition is a
    // fresh instance rather than one from onStarSubscribedConditionProvider.
    target.condition = createOnStarSubscribedCondition();
    // The profile helper is the memoized instance, shared by every ProfileFragment this component
    // injects.
    target.presenter = new ProfilePresenter(Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), this.profileHelperProvider.get());
  }

  /**
   * Holds the two inputs the outer constructor reads. Its package-private fields are assigned
   * directly by code in the same package.
   */
  public static final class Builder {
    /**
     * Passed to the NavBar, VehicleScanController and ProfileHelper factories, and read three
     * times in the outer constructor.
     */
    AppModule component;
    /**
     * The parent component despite its name. It becomes the outer module field and backs every
     * provider class below.
     */
    VehicleComponent2 authManagerHolder;

    private Builder() {
    }

    /**
     * Package-private twin of the private constructor; as in the outer class, the byte is ignored.
     */
    Builder(byte b) {
      this();
    }
  }

  /**
   * Adapts the parent's getAuthManager() to the raw javax.inject.Provider interface. The lookup
   * and null check happen on each get(), not at construction.
   */
  static final class AuthManagerProvider implements Provider {
    private final VehicleComponent2 module;

    AuthManagerProvider(VehicleComponent2 module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      // The raw Provider makes get() return Object. The cast only restores the static type and
      // cannot fail, since getAuthManager() already returns DemoMode.
      return (DemoMode) Preconditions.checkNotNull(this.module.getAuthManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the scan controller factory, and each get() re-queries the parent.
   */
  static final class BleConnectServiceHelperProvider implements Provider {
    private final VehicleComponent2 module;

    BleConnectServiceHelperProvider(VehicleComponent2 module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      return (PairingServiceLauncher) Preconditions.checkNotNull(this.module.getBleConnectServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the scan controller factory; a null from the parent throws at get() time, not when the
   * factory is built.
   */
  static final class BleDataHelperProvider implements Provider {
    private final VehicleComponent2 module;

    BleDataHelperProvider(VehicleComponent2 module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      return (SmrfVehicleQuery) Preconditions.checkNotNull(this.module.getBleDataHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the NavBar, PairingDialogs, BleScanSupport, DeviceState, IntentHelper and
   * ProfileHelper factories. Each of their lookups is a fresh parent call.
   */
  static final class ContextProvider implements Provider {
    private final VehicleComponent2 module;

    ContextProvider(VehicleComponent2 module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      return (Context) Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both the vehicle command support factory and the scan controller factory.
   */
  static final class DataSourceProvider implements Provider {
    private final VehicleComponent2 module;

    DataSourceProvider(VehicleComponent2 module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      return (AccountManager) Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Besides the vehicle command support factory, this is also passed to
   * EuropeDriverCountryCondition, RecallAvailabilityCondition and VehicleCommandSupport in the
   * inject methods.
   */
  static final class VehicleProvider implements Provider {
    private final VehicleComponent2 module;

    VehicleProvider(VehicleComponent2 module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      // The unchecked cast cannot fail, because the parent's getVehicle() returns
      // Optional<Vehicle>. An empty Optional passes the null check.
      return (Optional<Vehicle>) Preconditions.checkNotNull(this.module.getVehicle(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
