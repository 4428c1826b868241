/*
 * Builds the garage screens' presenters, conditions and helpers from one parent VehicleComponent2
 * that the builder supplies. Most getters forward to that parent and pass the result through
 * Preconditions.checkNotNull, so a null dependency fails at once with a NullPointerException
 * carrying the given message instead of surfacing later inside a view. The constructor creates a
 * small chain of javax.inject.Provider objects once, in dependency order, and keeps them in
 * fields. Private helper methods and the inject methods build new objects on every call and assign
 * them straight into public fields of views, fragments and presenters. The inner subcomponent
 * reuses this instance's parent component and helper methods to wire the add-vehicle info block.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;

import com.gm.gemini.core.BluetoothBroadcastReceiver;
import com.gm.gemini.core_plugins.garage.ui.fullscreen.VehicleInfoBlockHeader;
import com.gm.gemini.core_plugins.garage.ui.fullscreen.addvehicle.AddVehicleInfoBlock;
import com.gm.gemini.core_plugins.garage.ui.vehicledescription.VehicleDescriptionView;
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
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.Locale;
import com.google.common.base.Optional;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.support.v4.app.NotificationManagerCompat;
import de.greenrobot.event.EventBus;

/**
 * Implements GarageComponent by delegation. Holds no mutable state after construction apart from
 * the provider fields, and none of its methods caches a built object, so two inject calls on the
 * same view type receive two separate presenter graphs.
 */
public final class ApplicationComponentImpl implements GarageComponent {
   /**
    * Provider over the parent's current vehicle. It is kept as a provider rather than a resolved
    * value, so the helpers that receive it, such as PropulsionTypeChecker and
    * EuropeDriverCountryCondition, can ask the parent again each time they call get().
    */
   private VehicleProvider vehicleProvider;
   /**
    * Provider over the parent's vehicle list. GaragePresenter receives this provider, while
    * VehicleListPresenter receives a list that is resolved once during injection.
    */
   private VehiclesProvider vehiclesProvider;
   /**
    * Condition provider built from authStateSource in the constructor. Its only consumer here is
    * vehicleSource.
    */
   private OnStarSubscribedConditionProvider entitlementSource;
   /**
    * Combines vehicleProvider, entitlementSource and dataSourceProvider. It must be created after
    * all three, and logonController is in turn built on top of it.
    */
   private VehicleCommandSupportProvider vehicleSource;
   /**
    * Holds the DiagnosticsEntitlementProvider built from vehicleSource. It reaches both
    * GaragePresenter wirings through OwnershipStaleCheck, alongside the data source.
    */
   private DiagnosticsEntitlementProvider logonController;
   /**
    * Parent component that every getter, helper and provider reads from. It is copied from the
    * builder without a null check, so a builder whose component was never set only fails later,
    * with a NullPointerException on the first call that touches it.
    */
   private VehicleComponent2 component;
   private AuthManagerProvider authManagerProvider;
   private FeatureGateProvider authStateSource;
   private DataSourceProvider dataSourceProvider;
   private GarageModule module;

   /**
    * The byte parameter is ignored. It only gives outside code a way to reach the private
    * constructor, which does all the work; builder() uses the same pattern with (byte)0.
    */
   public ApplicationComponentImpl(ApplicationComponentBuilder builder, byte unused) {
      this(builder);
   }

   /**
    * The order of these assignments matters, because each Provider is handed the earlier ones by
    * reference. authStateSource needs authManagerProvider, entitlementSource needs
    * authStateSource, vehicleSource needs vehicleProvider, entitlementSource and
    * dataSourceProvider, and logonController needs vehicleSource. Moving a line above one of its
    * inputs would pass a null field into a factory.
    */
   private ApplicationComponentImpl(ApplicationComponentBuilder builder) {
      this.component = builder.component;
      this.vehicleProvider = new VehicleProvider(builder.component);
      this.vehiclesProvider = new VehiclesProvider(builder.component);
      this.authManagerProvider = new AuthManagerProvider(builder.component);
      // The providers built in this line and the next take no value from the parent yet. They only
      // keep the provider they are given, so building them here does not make the parent resolve
      // the auth manager.
      this.authStateSource = FeatureGateProvider.of(this.authManagerProvider);
      this.entitlementSource = OnStarSubscribedConditionProvider.create(this.authStateSource);
      this.dataSourceProvider = new DataSourceProvider(builder.component);
      this.vehicleSource = VehicleCommandSupportProvider.create(this.vehicleProvider, this.entitlementSource, this.dataSourceProvider);
      this.logonController = DiagnosticsEntitlementProvider.of(this.vehicleSource);
      this.module = builder.module;
   }

   /**
    * Returns a builder whose public fields are still null. The caller must assign component, and
    * module if it is needed, before passing the builder to the constructor, because the
    * constructor reads both fields only once.
    */
   public static ApplicationComponentBuilder builder() {
      return new ApplicationComponentBuilder((byte)0);
   }

   /**
    * Creates a new IntentHelper on each call around the parent's Context. The four users in this
    * class, the web view, the sunset block, GaragePresenter and the add-vehicle block, each get
    * their own instance.
    */
   private IntentHelper intentHelper() {
      return new IntentHelper(Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method"));
   }

   /**
    * Wraps the parent's auth manager in a new FeatureGate2. provideAuthorizationHelper and both
    * OwnerCenterCondition constructions build on this method, so each of them sees a separate
    * gate.
    */
   private FeatureGate2 provideAuthHelper() {
      return new FeatureGate2(Preconditions.checkNotNull(this.component.getAuthManager(), "Cannot return null from a non-@Nullable component method"));
   }

   /**
    * Builds a new condition on top of a new FeatureGate2. Both VehicleCommandSupport in the scope
    * header and SubscriptionAccountPair in vehicle selection get a fresh one of these.
    */
   private OnStarSubscribedCondition provideAuthorizationHelper() {
      return new OnStarSubscribedCondition(this.provideAuthHelper());
   }

   /**
    * Combines the parent's data source with the region-country config util. It is used directly by
    * VehicleListPresenter and, inside provideRegionHelper, by the detail and header presenters.
    */
   private ConnectionTypeCondition provideDataHelper() {
      return new ConnectionTypeCondition(Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"));
   }

   /**
    * Built straight from the auth manager, not from FeatureGate2. The add-vehicle subcomponent
    * also builds one of these and calls isMet() on it to choose which presenter to inject.
    */
   private InverseCondition provideEntitlementHelper() {
      return new InverseCondition(Preconditions.checkNotNull(this.component.getAuthManager(), "Cannot return null from a non-@Nullable component method"));
   }

   /**
    * Pairs the region entitlement with a new ConnectionTypeCondition from provideDataHelper. Every
    * call therefore resolves the data source and config util from the parent again.
    */
   private RegionEntitlementCondition provideRegionHelper() {
      return new RegionEntitlementCondition(Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), this.provideDataHelper());
   }

   /**
    * PropulsionTypeChecker receives vehicleProvider itself rather than a resolved vehicle, so the
    * check can follow whichever vehicle the parent returns when it runs. The helper is
    * null-checked now, but the vehicle is fetched later through the provider.
    */
   private BoltEvCondition provideRemoteHelper() {
      return new BoltEvCondition(new PropulsionTypeChecker(this.vehicleProvider, Preconditions.checkNotNull(this.component.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method")));
   }

   /**
    * Built from the region entitlement and the data source. It is used by provideTaskHelper as a
    * constructor argument and by provideVehicleHelper to obtain a locale.
    */
   private DealerPreferences providePropulsionHelper() {
      return new DealerPreferences(Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"));
   }

   /**
    * Builds a VehicleSyncManager from the gate keeper, the data source, a SessionFactory, a
    * DealerPreferences and the task runner. The SessionFactory is assembled inline from the SDK
    * config, the config initializer, the region entitlement and the data source. Each of these
    * parent lookups is null-checked on its own, so whichever is missing first raises the
    * NullPointerException.
    */
   private VehicleSyncManager provideTaskHelper() {
      return new VehicleSyncManager(Preconditions.checkNotNull(this.component.getGateKeeper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), new SessionFactory(Preconditions.checkNotNull(this.component.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method")), this.providePropulsionHelper(), Preconditions.checkNotNull(this.component.getTaskRunner(), "Cannot return null from a non-@Nullable component method"));
   }

   /**
    * Builds a reference data service for a locale. The locale comes from a new DealerPreferences
    * and is read at the moment this method runs, then passed to referenceDataService. A later
    * change in that preference only takes effect in services created by later calls.
    */
   private ReferenceData provideVehicleHelper() {
      Config config = Preconditions.checkNotNull(this.component.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method");
      ApiClientFactory configInitializer = Preconditions.checkNotNull(this.component.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
      DealerPreferences dealerPreferences = this.providePropulsionHelper();
      RegionResolver regionResolver = Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
      Locale locale = dealerPreferences.getLocale();
      // The outer check guards the service returned by the factory, which unlike the parent
      // lookups is not checked anywhere else. A null service throws here with the @Provides
      // message.
      return Preconditions.checkNotNull((new ReferenceDataServiceFactory(config, configInitializer, regionResolver)).referenceDataService(locale), "Cannot return null from a non-@Nullable @Provides method");
   }

   /**
    * Like most getters below, this asks the parent on every call and keeps nothing. The result is
    * returned only if it is non-null; otherwise checkNotNull throws a NullPointerException with
    * the fixed message.
    */
   @Override
   public final SubscriberService getAccountDataSource() {
      return Preconditions.checkNotNull(this.component.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final Application getApplication() {
      return Preconditions.checkNotNull(this.component.getApplication(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final DemoMode getAuthManager() {
      return Preconditions.checkNotNull(this.component.getAuthManager(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final AccountRepository getAuthVault() {
      return Preconditions.checkNotNull(this.component.getAuthVault(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto() {
      return Preconditions.checkNotNull(this.component.getSecureKeyChainBackedCrypto(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final BleVehicleDataHandler getBleVehicleDataHandler() {
      return Preconditions.checkNotNull(this.component.getBleVehicleDataHandler(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final BrandState getBuildConfiguration() {
      return Preconditions.checkNotNull(this.component.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CacheStore getCachedDataSource() {
      return Preconditions.checkNotNull(this.component.getCachedDataSource(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final AccountManager getDataSource() {
      return Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final ThemeProvider defaultThemeProvider() {
      return Preconditions.checkNotNull(this.component.defaultThemeProvider(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final EventBus getEventBus() {
      return Preconditions.checkNotNull(this.component.getEventBus(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final ClientConfig2 getDeviceIdProvider() {
      return Preconditions.checkNotNull(this.component.getDeviceIdProvider(), "Cannot return null from a non-@Nullable component method");
   }

   /**
    * Unlike its neighbours, this getter does not call checkNotNull. A null String from the parent
    * reaches the caller unchanged, so callers must handle null themselves.
    */
   @Override
   public final String getFacebookAppId() {
      return this.component.getFacebookAppId();
   }

   @Override
   public final String getEquipKey() {
      return Preconditions.checkNotNull(this.component.getEquipKey(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final NotificationPresenter getGeminiNotificationManager() {
      return Preconditions.checkNotNull(this.component.getGeminiNotificationManager(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final AuthManager2 getGateKeeperUtil() {
      return Preconditions.checkNotNull(this.component.getGateKeeperUtil(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final AuthManager getGateKeeper() {
      return Preconditions.checkNotNull(this.component.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final Locale getAccountLocale() {
      return Preconditions.checkNotNull(this.component.getAccountLocale(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final Locale getDeviceLocale() {
      return Preconditions.checkNotNull(this.component.getDeviceLocale(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final LogonService getLogonService() {
      return Preconditions.checkNotNull(this.component.getLogonService(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final FanOutListener getLogoffService() {
      return Preconditions.checkNotNull(this.component.getLogoffService(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final Config getOCSDKConfig() {
      return Preconditions.checkNotNull(this.component.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final OkHttpClient getOkHttpClient() {
      return Preconditions.checkNotNull(this.component.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final PropulsionTypeHelper getPropulsionTypeHelper() {
      return Preconditions.checkNotNull(this.component.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final RegionCountryConfigUtil getRegionCountryConfigUtil() {
      return Preconditions.checkNotNull(this.component.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final ClientConfig getTelenavSDKConfig() {
      return Preconditions.checkNotNull(this.component.getTelenavSDKConfig(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final HttpClientProvider getServiceCacheUtil() {
      return Preconditions.checkNotNull(this.component.getServiceCacheUtil(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final Brand getSelectedServiceSDKConfig() {
      return Preconditions.checkNotNull(this.component.getSelectedServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final Brand getDefaultServiceSDKConfig() {
      return Preconditions.checkNotNull(this.component.getDefaultServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final Executor getTaskRunner() {
      return Preconditions.checkNotNull(this.component.getTaskRunner(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final UnitConverter getUnitConversionUtil() {
      return Preconditions.checkNotNull(this.component.getUnitConversionUtil(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
      return Preconditions.checkNotNull(this.component.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final VehicleServiceLauncher vehicleServiceHelper() {
      return Preconditions.checkNotNull(this.component.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final ChargeSettingsBundle getThemeResolver() {
      return Preconditions.checkNotNull(this.component.getThemeResolver(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final VehicleDataService getVehicleDataSource() {
      return Preconditions.checkNotNull(this.component.getVehicleDataSource(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CommandEventDispatcher getVehicleCommandEventHandler() {
      return Preconditions.checkNotNull(this.component.getVehicleCommandEventHandler(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final RegionResolver getRegionEntitlement() {
      return Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final SmartAlertController getSmartAlertController() {
      return Preconditions.checkNotNull(this.component.getSmartAlertController(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final AppShortcutManager getAppShortcutManager() {
      return Preconditions.checkNotNull(this.component.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final AppSettings getDevPreferences() {
      return Preconditions.checkNotNull(this.component.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final SystemClockFacade getSystemClockFacade() {
      return Preconditions.checkNotNull(this.component.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CmsSdk getCmsSdk() {
      return Preconditions.checkNotNull(this.component.getCmsSdk(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final AppLinkManager getAppLinkManager() {
      return Preconditions.checkNotNull(this.component.getAppLinkManager(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final SortedViewList getAlertTrayModel() {
      return Preconditions.checkNotNull(this.component.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final NotificationManagerCompat getNotificationManagerCompat() {
      return Preconditions.checkNotNull(this.component.getNotificationManagerCompat(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final AuthSdkCreator getAuthSdkCreator() {
      return Preconditions.checkNotNull(this.component.getAuthSdkCreator(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final ApiClientFactory getAppSdkConfigInitializer() {
      return Preconditions.checkNotNull(this.component.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final PreferenceStore getDefaultSharedPreferenceFacade() {
      return Preconditions.checkNotNull(this.component.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final PreferenceStore getOmnibusSharedPreferenceFacade() {
      return Preconditions.checkNotNull(this.component.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final LocaleResolver3 getLocaleProvider() {
      return Preconditions.checkNotNull(this.component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
   }

   /**
    * checkNotNull rejects only a null reference. An empty Guava Optional passes the check, so "no
    * current vehicle" reaches callers as Optional.absent() and not as an exception.
    */
   @Override
   public final Optional<Vehicle> getVehicle() {
      return Preconditions.checkNotNull(this.component.getVehicle(), "Cannot return null from a non-@Nullable component method");
   }

   /**
    * An empty list passes the null check, so callers must still handle the case of zero vehicles.
    * Only a null list from the parent throws here.
    */
   @Override
   public final List<? extends Vehicle> vehicles() {
      return Preconditions.checkNotNull(this.component.vehicles(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final StringResolver getResourceUtil() {
      return Preconditions.checkNotNull(this.component.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final Context getContext() {
      return Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final SetGuard getEventBusRegistration() {
      return Preconditions.checkNotNull(this.component.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CountryConfigUtil getCountryConfigUtil() {
      return Preconditions.checkNotNull(this.component.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CommandEntitlementCondition getWifiServiceEntitlement() {
      return Preconditions.checkNotNull(this.component.getWifiServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CommandEntitlementCondition getTheftServiceEntitlement() {
      return Preconditions.checkNotNull(this.component.getTheftServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CommandEntitlementCondition getDiagnosticReportsServiceEntitlement() {
      return Preconditions.checkNotNull(this.component.getDiagnosticReportsServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CommandEntitlementCondition getDiagnosticAlertServiceEntitlement() {
      return Preconditions.checkNotNull(this.component.getDiagnosticAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CommandEntitlementCondition getProactiveAlertServiceEntitlement() {
      return Preconditions.checkNotNull(this.component.getProactiveAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CommandEntitlementCondition getDealerMaintenanceServiceEntitlement() {
      return Preconditions.checkNotNull(this.component.getDealerMaintenanceServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CommandEntitlementCondition getEvChargeAbortEntitlement() {
      return Preconditions.checkNotNull(this.component.getEvChargeAbortEntitlement(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CommandEntitlementCondition getEvChargeCompleteEntitlement() {
      return Preconditions.checkNotNull(this.component.getEvChargeCompleteEntitlement(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CommandEntitlementCondition getEvPluginReminderEntitlement() {
      return Preconditions.checkNotNull(this.component.getEvPluginReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CommandEntitlementCondition getEvWeatherReminderEntitlement() {
      return Preconditions.checkNotNull(this.component.getEvWeatherReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final Navigator getRouter() {
      return Preconditions.checkNotNull(this.component.getRouter(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final BroadcastManager getBroadcastManager() {
      return Preconditions.checkNotNull(this.component.getBroadcastManager(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final QuickViewCallbacks getQuickViewController() {
      return Preconditions.checkNotNull(this.component.getQuickViewController(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final LayoutInflater getLayoutInflater() {
      return Preconditions.checkNotNull(this.component.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final SmrfVehicleQuery getBleDataHelper() {
      return Preconditions.checkNotNull(this.component.getBleDataHelper(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final CommandServiceLauncher getBleCommandServiceHelper() {
      return Preconditions.checkNotNull(this.component.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final PairingServiceLauncher getBleConnectServiceHelper() {
      return Preconditions.checkNotNull(this.component.getBleConnectServiceHelper(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final BluetoothBroadcastReceiver getBluetoothBroadcastReceiver() {
      return Preconditions.checkNotNull(this.component.getBluetoothBroadcastReceiver(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final BleRequestStore getBleDatasource() {
      return Preconditions.checkNotNull(this.component.getBleDatasource(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final BleRequestFactory getBleCommandHelper() {
      return Preconditions.checkNotNull(this.component.getBleCommandHelper(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final ChargeRateSettings getVehicleFacade() {
      return Preconditions.checkNotNull(this.component.getVehicleFacade(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final VariantDataSource getVariantDataSource() {
      return Preconditions.checkNotNull(this.component.getVariantDataSource(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final TimeFormatter getStringFormatterUtil() {
      return Preconditions.checkNotNull(this.component.getStringFormatterUtil(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final PermissionGateway getPermissionFacade() {
      return Preconditions.checkNotNull(this.component.getPermissionFacade(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final FavoriteDealers preferredDealerFacade() {
      return Preconditions.checkNotNull(this.component.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final DisplayResourceUtil getDisplayResourceUtil() {
      return Preconditions.checkNotNull(this.component.getDisplayResourceUtil(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final DiagnosticsCache getVehicleDiagnosticsCache() {
      return Preconditions.checkNotNull(this.component.getVehicleDiagnosticsCache(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final SunsetWarningDialog getRemoteLinkSunsetUtil() {
      return Preconditions.checkNotNull(this.component.getRemoteLinkSunsetUtil(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final ChannelSubscriptionCommand getIdeNotificationPreferenceHandler() {
      return Preconditions.checkNotNull(this.component.getIdeNotificationPreferenceHandler(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final DigitalAssetSearch getDigitalAssetSearchSdk() {
      return Preconditions.checkNotNull(this.component.getDigitalAssetSearchSdk(), "Cannot return null from a non-@Nullable component method");
   }

   /**
    * Returns a new subcomponent on each call. It is an inner class bound to this instance, so it
    * shares the parent component and the private helper methods, but none of the objects that
    * another subcomponent built.
    */
   @Override
   public final AddVehicleInfoBlockSubcomponent getGarageSubcomponent() {
      return new AddVehicleInfoBlockSubcomponentImpl((byte)0);
   }

   @Override
   public final void inject(UriLoadWebView view) {
      // The web view presenter is gated by an AlwaysDisabledCheck built from the dev preferences
      // and the build configuration. Its launcher is a separate IntentHelper from the one used by
      // any other view.
      view.presenter = new WebViewController(new AlwaysDisabledCheck(Preconditions.checkNotNull(this.component.getDevPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method")));
      view.appLauncher = this.intentHelper();
   }

   @Override
   public final void inject(SendNavButtons buttons) {
      // The Context is fetched twice, once for LoginState and once for StringResources. Each
      // wrapper is new, so the nav buttons do not share login-state or string objects with other
      // views.
      buttons.presenter = new NavButtonsPresenter(Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"), new LoginState(Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method")), new StringResources(Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method")));
   }

   @Override
   public final void inject(CheckForRecallButton button) {
      // The router and the region entitlement are each passed twice: once into
      // RecallAvailabilityCondition and once to the presenter or condition directly.
      // vehicleProvider is also shared between EuropeDriverCountryCondition and the availability
      // condition, so both read the same provider.
      button.presenter = new RecallPresenter(Preconditions.checkNotNull(this.component.getRouter(), "Cannot return null from a non-@Nullable component method"), new RecallAvailabilityCondition(Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), new EuropeDriverCountryCondition(this.vehicleProvider), Preconditions.checkNotNull(this.component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getRouter(), "Cannot return null from a non-@Nullable component method"), this.vehicleProvider), Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
   }

   @Override
   public final void inject(CurrentVehicleMakeTextView view) {
      // Receives the Optional<Vehicle> that the parent returns while this method runs, not
      // vehicleProvider. The presenter keeps that Optional rather than asking the parent again
      // later.
      view.presenter = new VehicleMakePresenter(Preconditions.checkNotNull(this.component.getVehicle(), "Cannot return null from a non-@Nullable component method"));
   }

   @Override
   public final void inject(CurrentSystemOfMeasureTextView view) {
      // The data source and the locale provider are each passed twice: directly to
      // MeasurementPresenter and again inside the new UnitSetResolver. That resolver also takes
      // the region-country config util.
      view.presenter = new MeasurementPresenter(Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), new UnitSetResolver(Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.component.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
   }

   @Override
   public final void inject(OnStarVehicleScopeHeader header) {
      // The header gets a container produced by PresenterContainerFactory around a new
      // VehicleCommandSupport. That support object takes vehicleProvider, a fresh authorization
      // condition and the data source.
      header.presenterContainer = PresenterContainerFactory.create(new VehicleCommandSupport(this.vehicleProvider, this.provideAuthorizationHelper(), Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method")));
   }

   @Override
   public final void inject(VehicleScreen view) {
      // This injection goes through PermissionInjector instead of a field assignment here. The
      // gateway passed in is wrapped by PermissionProvider.
      PermissionInjector.inject(view, PermissionProvider.create(Preconditions.checkNotNull(this.component.getPermissionFacade(), "Cannot return null from a non-@Nullable component method")));
   }

   @Override
   public final void inject(RemoteLinkSunsetInfoBlock block) {
      // The sunset warning handler combines the data source, the string resolver, a new
      // IntentHelper and the country config util.
      block.presenter = new BrandSunsetWarningHandler(Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), this.intentHelper(), Preconditions.checkNotNull(this.component.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"));
   }

   @Override
   public final void inject(VehicleListView view) {
      // The parent's vehicle list is resolved once, when this method runs, and handed over
      // directly. GaragePresenter, by contrast, gets vehiclesProvider and can ask again later. The
      // presenter also receives a new ConnectionTypeCondition.
      view.presenter = new VehicleListPresenter(Preconditions.checkNotNull(this.component.vehicles(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getGateKeeper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getEventBus(), "Cannot return null from a non-@Nullable component method"), this.provideDataHelper(), Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getRouter(), "Cannot return null from a non-@Nullable component method"));
   }

   @Override
   public final void inject(VehicleSelectionView view) {
      // SubscriptionAccountPair pairs a fresh authorization condition with the data source. The
      // presenter also takes the router, the event bus, the string resolver and the theme
      // resolver.
      view.presenter = new VehicleSelectionPresenter(Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"), new SubscriptionAccountPair(this.provideAuthorizationHelper(), Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.component.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getThemeResolver(), "Cannot return null from a non-@Nullable component method"));
   }

   @Override
   public final void inject(GarageView view) {
      // GaragePresenter takes 17 positional arguments, several of the same kind of helper. A
      // change to its constructor must keep this order, which also appears in
      // inject(GarageActions). OwnershipStaleCheck combines logonController with the data source,
      // and each provide* call here builds its own new objects.
      view.presenter = new GaragePresenter(Preconditions.checkNotNull(this.component.getRouter(), "Cannot return null from a non-@Nullable component method"), this.vehiclesProvider, Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getEventBus(), "Cannot return null from a non-@Nullable component method"), new OwnerCenterCondition(this.provideAuthHelper()), this.provideEntitlementHelper(), new OwnershipStaleCheck(this.logonController, Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), this.provideRegionHelper(), Preconditions.checkNotNull(this.component.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method"), this.provideRemoteHelper(), this.provideTaskHelper(), Preconditions.checkNotNull(this.component.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), this.intentHelper(), Preconditions.checkNotNull(this.component.getVehicleDiagnosticsCache(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getIdeNotificationPreferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      // A second BoltEvCondition, separate from the one passed to the presenter above. Both wrap
      // the same vehicleProvider, so they read the same vehicle source.
      view.boltEvCondition = this.provideRemoteHelper();
      // The nav bar is built from the parent's Context when injection runs and is not shared with
      // any other view.
      view.navBar = new NavBar(Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method"));
   }

   @Override
   public final void inject(GarageLearnMoreActivity activity) {
      // The learn-more screen needs only the build configuration, which is passed to a new
      // RawResourceReader.
      activity.presenter = new RawResourceReader(Preconditions.checkNotNull(this.component.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method"));
   }

   @Override
   public final void inject(GetConnectedFragment fragment) {
      // Builds the pieces in order: AppSettings2 from the data source, a string resolver and a new
      // IntentHelper, then a ContextFormatter around the Context. GetConnectedPresenter then takes
      // those two along with a second lookup of the string resolver.
      AccountManager dataSource = Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method");
      StringResolver resourceUtil = Preconditions.checkNotNull(this.component.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
      IntentHelper intentHelper = this.intentHelper();
      AppSettings2 appSettings = new AppSettings2(dataSource, resourceUtil, intentHelper);
      Context context = Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method");
      ContextFormatter contextFormatter = Preconditions.checkNotNull(new ContextFormatter(context), "Cannot return null from a non-@Nullable @Provides method");
      StringResolver presenterResourceUtil = Preconditions.checkNotNull(this.component.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
      GetConnectedPresenter presenter = new GetConnectedPresenter(appSettings, contextFormatter, presenterResourceUtil);
      fragment.presenter = presenter;
   }

   @Override
   public final void inject(VehicleDescriptionView view) {
      // The model is built first from the string resolver and the vehicle data service. The
      // presenter then takes it with the auth manager and the event bus.
      VehicleDescriptionModel model = new VehicleDescriptionModel(Preconditions.checkNotNull(this.component.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getVehicleDataSource(), "Cannot return null from a non-@Nullable component method"));
      view.presenter = new VehicleDescriptionPresenter(model, Preconditions.checkNotNull(this.component.getAuthManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
   }

   @Override
   public final void inject(VehicleDetailsView view) {
      // The details presenter, the info-block header presenter and the info-block presenter all
      // take the same pair: a new RegionEntitlementCondition and the region entitlement.
      view.presenter = new VehicleDetailsPresenter(this.provideRegionHelper(), Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
   }

   @Override
   public final void inject(VehicleInfoBlockHeader header) {
      header.presenter = new VehicleInfoBlockHeaderPresenter(Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), this.provideRegionHelper());
   }

   @Override
   public final void inject(FlowHeaderView view) {
      // The presenter gets the router and the omnibus preferences. The view's Context field is set
      // right after, from the same parent component.
      view.presenter = new FlowHeaderPresenter(Preconditions.checkNotNull(this.component.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method"));
      view.context = Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public final void inject(VehicleInfoBlockPresenter target) {
      // The target is a presenter that receives a nested InfoBlockPresenter as a field, not a
      // view.
      target.infoBlockPresenter = new InfoBlockPresenter(this.provideRegionHelper(), Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
   }

   @Override
   public final void inject(GarageActions actions) {
      // Builds the same 17-argument GaragePresenter graph as inject(GarageView), but as a separate
      // instance. GarageActions and GarageView therefore do not share presenter state unless their
      // callers connect them.
      actions.presenter = new GaragePresenter(Preconditions.checkNotNull(this.component.getRouter(), "Cannot return null from a non-@Nullable component method"), this.vehiclesProvider, Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getEventBus(), "Cannot return null from a non-@Nullable component method"), new OwnerCenterCondition(this.provideAuthHelper()), this.provideEntitlementHelper(), new OwnershipStaleCheck(this.logonController, Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), this.provideRegionHelper(), Preconditions.checkNotNull(this.component.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method"), this.provideRemoteHelper(), this.provideTaskHelper(), Preconditions.checkNotNull(this.component.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), this.intentHelper(), Preconditions.checkNotNull(this.component.getVehicleDiagnosticsCache(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getIdeNotificationPreferenceHandler(), "Cannot return null from a non-@Nullable component method"));
   }

   @Override
   public final void inject(VehicleListFragment fragment) {
   }

   @Override
   public final void inject(GarageSectionFragment fragment) {
   }

   @Override
   public final void inject(VehicleMenuPresenter presenter) {
   }

   @Override
   public final void inject(VehicleListPresenter presenter) {
   }

   /**
    * A Provider that asks the parent for the auth manager on every get() and null-checks it. The
    * raw Provider interface makes get() return Object, so consumers must cast. Only
    * FeatureGateProvider.of receives it here.
    */
   static final class AuthManagerProvider implements Provider {
      private final VehicleComponent2 component;

      AuthManagerProvider(VehicleComponent2 component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         return Preconditions.checkNotNull(this.component.getAuthManager(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Plain holder whose public fields the caller fills directly. The constructor copies both
    * fields once, so changing them afterwards has no effect on a component that already exists.
    */
   public static final class ApplicationComponentBuilder {
      public GarageModule module;
      public VehicleComponent2 component;

      private ApplicationComponentBuilder() {
      }

      /**
       * The byte overload lets the outer class create a builder even though the no-argument
       * constructor is private; the value is ignored.
       */
      ApplicationComponentBuilder(byte unused) {
         this();
      }
   }

   /**
    * Re-reads the parent's data source on every get() and null-checks it. It is passed only into
    * VehicleCommandSupportProvider.create.
    */
   static final class DataSourceProvider implements Provider {
      private final VehicleComponent2 component;

      DataSourceProvider(VehicleComponent2 component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         return Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Inner, non-static class, so every method reaches the outer component through
    * ApplicationComponentImpl.this. A subcomponent is only usable while attached to the outer
    * instance that created it.
    */
   final class AddVehicleInfoBlockSubcomponentImpl implements AddVehicleInfoBlockSubcomponent {
      private AddVehicleInfoInjectorModule injectorModule;

      private AddVehicleInfoBlockSubcomponentImpl() {
         this.injectorModule = new AddVehicleInfoInjectorModule();
      }

      AddVehicleInfoBlockSubcomponentImpl(byte unused) {
         this();
      }

      /**
       * Builds a new VehicleInfoPresenter on each call. Its reference data service comes from the
       * outer provideVehicleHelper, with the locale read at that moment. The add presenter and the
       * edit presenter each get their own instance.
       */
      private VehicleInfoPresenter createVehicleInfoPresenter() {
         return new VehicleInfoPresenter(ApplicationComponentImpl.this.provideVehicleHelper(), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
      }

      /**
       * The preferences, the permission gateway and the vehicle Optional are all fetched and
       * null-checked before the SDK check. A null permission facade or a null vehicle Optional
       * therefore throws even on devices below API 23, where the legacy helper uses only the
       * preferences.
       */
      private VehicleSupportHelper provideVehicleInfoPresenter() {
         PreferenceStore omnibusPreferences = Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
         PermissionGateway permissionGateway = Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getPermissionFacade(), "Cannot return null from a non-@Nullable component method");
         Optional vehicle = Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getVehicle(), "Cannot return null from a non-@Nullable component method");
         // API 23+ gets the runtime-permission aware helper
         VehicleSupportHelper helper = Build.VERSION.SDK_INT >= 23 ? new VehicleSupportHelperApi23(omnibusPreferences, permissionGateway, vehicle) : new VehicleSupportHelperLegacy(omnibusPreferences);
         return Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
      }

      @Override
      public final void injectAddVehicleInfoBlock(AddVehicleInfoBlock block) {
         // The add presenter is built in full even when the edit presenter is the one injected.
         // Every dependency for both must be non-null, or this method throws before any choice is
         // made.
         AddVehicleInfoPresenter addPresenter = new AddVehiclePresenterImpl(Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), this.createVehicleInfoPresenter(), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method"), this.provideVehicleInfoPresenter(), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method"));
         // Unlike the add presenter, this one also gets a VehicleInfoProviderImpl built from the
         // event bus, the data source, another reference data service, a VehicleSyncManager and
         // the propulsion helper. Across this method provideVehicleHelper runs three times and
         // provideVehicleInfoPresenter twice.
         EditVehiclePresenterImpl editPresenter = new EditVehiclePresenterImpl(Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), this.createVehicleInfoPresenter(), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(new VehicleInfoProviderImpl(Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), ApplicationComponentImpl.this.provideVehicleHelper(), ApplicationComponentImpl.this.provideTaskHelper(), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method"), this.provideVehicleInfoPresenter(), Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method"));
         // A new InverseCondition is evaluated once here. If isMet() is true the block gets the
         // add presenter, otherwise the edit presenter. A later change in the auth manager's state
         // does not swap the presenter on a block that was already injected.
         block.presenter = Preconditions.checkNotNull(ApplicationComponentImpl.this.provideEntitlementHelper().isMet() ? addPresenter : editPresenter, "Cannot return null from a non-@Nullable @Provides method");
         // The router and a new IntentHelper are set after the presenter. Nothing in this method
         // reads the block's fields between these assignments.
         block.router = Preconditions.checkNotNull(ApplicationComponentImpl.this.component.getRouter(), "Cannot return null from a non-@Nullable component method");
         block.intentHelper = ApplicationComponentImpl.this.intentHelper();
      }
   }

   /**
    * Re-reads the parent's current vehicle Optional on every get(). Consumers that hold this
    * provider therefore see whichever vehicle the parent returns at the time of each call,
    * possibly absent but never null.
    */
   static final class VehicleProvider implements Provider {
      private final VehicleComponent2 component;

      VehicleProvider(VehicleComponent2 component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         return Preconditions.checkNotNull(this.component.getVehicle(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Re-reads the parent's vehicle list on every get() and null-checks it. An empty list passes,
    * so GaragePresenter must handle the case of zero vehicles.
    */
   static final class VehiclesProvider implements Provider {
      private final VehicleComponent2 component;

      VehiclesProvider(VehicleComponent2 component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         return Preconditions.checkNotNull(this.component.vehicles(), "Cannot return null from a non-@Nullable component method");
      }
   }
}
