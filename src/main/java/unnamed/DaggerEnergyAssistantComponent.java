/*
 * Builds the energy assistant dependency graph on top of a parent VehicleComponent2 taken from the
 * Builder. Nearly every getter forwards to the parent method of the same name and turns a null
 * result into a NullPointerException. The inject methods assemble new presenters and conditions
 * from parent objects on every call and store them in fields of the target view or card. Two small
 * Provider adapters query the parent again on each get, for the vehicle and for the
 * AccountManager, and feed the account provider and the vehicle-based conditions. The Builder's
 * component must be set before construction, because the constructor reads it without checking.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import com.gm.gemini.core.BluetoothBroadcastReceiver;
import com.gm.gemini.model.Account;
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
import dagger.internal.Preconditions;
import javax.inject.Provider;
import de.greenrobot.event.EventBus;
import com.google.common.base.Optional;

public final class DaggerEnergyAssistantComponent
  implements EnergyAssistantComponent
{
  /**
   * DoubleCheck memoizes this provider, so the AccountManager is asked for the account only on the
   * first successful get, and that Account is returned to every later caller. If the first call
   * fails on null, nothing is cached and the next get tries again.
   */
  private Provider<Account> accountProvider;
  /**
   * Parent component that every delegating getter and inject method reads from. It is also the
   * type this class itself implements through EnergyAssistantComponent.
   */
  private VehicleComponent2 component;
  /**
   * Handed to AccountProvider in the constructor; it reads the parent's data source again on every
   * get.
   */
  private DataSourceProvider dataSourceProvider;
  /**
   * Passed to the vehicle helper, the recall conditions and the propulsion type checker, so each
   * of them receives this provider rather than a fixed vehicle.
   */
  private VehicleProvider vehicleProvider;

  /**
   * Package-private entry point for callers outside the class. The byte argument carries nothing
   * and only gives this overload a signature distinct from the private constructor.
   */
  DaggerEnergyAssistantComponent(Builder paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }

  /**
   * The two adapters must exist before AccountProvider is built, since it is handed
   * dataSourceProvider. The module is read only here, to pass it on to AccountProvider. A null
   * Builder.component is not rejected here and would show up as a NullPointerException on the
   * first delegating call or provider get.
   */
  private DaggerEnergyAssistantComponent(Builder paramBuilder)
  {
    this.component = paramBuilder.component;
    this.vehicleProvider = new VehicleProvider(paramBuilder.component);
    this.dataSourceProvider = new DataSourceProvider(paramBuilder.component);
    this.accountProvider = dagger.internal.DoubleCheck.provider(new AccountProvider(paramBuilder.module, this.dataSourceProvider));
  }

  /**
   * Returns a Builder whose module and component are both null. The caller fills those fields
   * directly, as EnergyAssistantCard.onCreated does, and then calls the package-private
   * constructor.
   */
  public static Builder builder()
  {
    return new Builder((byte)0);
  }

  /**
   * Builds a fresh IntentHelper around the parent's Context on every call. The UriLoadWebView and
   * RemoteLinkSunsetInfoBlock injections use it, so each injected object gets its own instance.
   */
  private IntentHelper provideContextHelper()
  {
    return new IntentHelper(Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assembles a new VehicleCommandSupport per call from three parts: the live vehicleProvider, an
   * OnStarSubscribedCondition wrapping a FeatureGate2 over the parent's auth manager, and the
   * parent's data source. The header presenter container and the card's visibility condition are
   * both built on it.
   */
  private VehicleCommandSupport provideVehicleHelper()
  {
    return new VehicleCommandSupport(this.vehicleProvider, new OnStarSubscribedCondition(new FeatureGate2(Preconditions.checkNotNull(this.component.getAuthManager(), "Cannot return null from a non-@Nullable component method"))), Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like the delegating getters below it, this forwards to the parent and, through
   * Preconditions.checkNotNull, throws NullPointerException with the given message instead of
   * returning null. Nothing is cached, so each call reaches the parent again.
   */
  @Override
  public final SubscriberService getAccountDataSource()
  {
    return Preconditions.checkNotNull(this.component.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Application getApplication()
  {
    return Preconditions.checkNotNull(this.component.getApplication(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final DemoMode getAuthManager()
  {
    return Preconditions.checkNotNull(this.component.getAuthManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AccountRepository getAuthVault()
  {
    return Preconditions.checkNotNull(this.component.getAuthVault(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto()
  {
    return Preconditions.checkNotNull(this.component.getSecureKeyChainBackedCrypto(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BleVehicleDataHandler getBleVehicleDataHandler()
  {
    return Preconditions.checkNotNull(this.component.getBleVehicleDataHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BrandState getBuildConfiguration()
  {
    return Preconditions.checkNotNull(this.component.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CacheStore getCachedDataSource()
  {
    return Preconditions.checkNotNull(this.component.getCachedDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Makes the same parent call as DataSourceProvider.get. This is also the interface method the
   * QuickView component calls on its EnergyAssistantComponent to hand the AccountManager to its
   * view.
   */
  @Override
  public final AccountManager getDataSource()
  {
    return Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ThemeProvider defaultThemeProvider()
  {
    return Preconditions.checkNotNull(this.component.defaultThemeProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ClientConfig2 getDeviceIdProvider()
  {
    return Preconditions.checkNotNull(this.component.getDeviceIdProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The only getter here with no null check: whatever the parent returns, including null, is
   * passed straight through to the caller.
   */
  @Override
  public final String getFacebookAppId()
  {
    return this.component.getFacebookAppId();
  }

  @Override
  public final String getEquipKey()
  {
    return Preconditions.checkNotNull(this.component.getEquipKey(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final NotificationPresenter getGeminiNotificationManager()
  {
    return Preconditions.checkNotNull(this.component.getGeminiNotificationManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AuthManager2 getGateKeeperUtil()
  {
    return Preconditions.checkNotNull(this.component.getGateKeeperUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AuthManager getGateKeeper()
  {
    return Preconditions.checkNotNull(this.component.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Account and device locales come from two separate parent methods and may differ; each is
   * null-checked on its own.
   */
  @Override
  public final Locale getAccountLocale()
  {
    return Preconditions.checkNotNull(this.component.getAccountLocale(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Locale getDeviceLocale()
  {
    return Preconditions.checkNotNull(this.component.getDeviceLocale(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final LogonService getLogonService()
  {
    return Preconditions.checkNotNull(this.component.getLogonService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final FanOutListener getLogoffService()
  {
    return Preconditions.checkNotNull(this.component.getLogoffService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Config getOCSDKConfig()
  {
    return Preconditions.checkNotNull(this.component.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final OkHttpClient getOkHttpClient()
  {
    return Preconditions.checkNotNull(this.component.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final PropulsionTypeHelper getPropulsionTypeHelper()
  {
    return Preconditions.checkNotNull(this.component.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final RegionCountryConfigUtil getRegionCountryConfigUtil()
  {
    return Preconditions.checkNotNull(this.component.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ClientConfig getTelenavSDKConfig()
  {
    return Preconditions.checkNotNull(this.component.getTelenavSDKConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final HttpClientProvider getServiceCacheUtil()
  {
    return Preconditions.checkNotNull(this.component.getServiceCacheUtil(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The selected and default service configs share the Brand type but come from separate parent
   * getters, so a caller picks between them only by which method it calls.
   */
  @Override
  public final Brand getSelectedServiceSDKConfig()
  {
    return Preconditions.checkNotNull(this.component.getSelectedServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Brand getDefaultServiceSDKConfig()
  {
    return Preconditions.checkNotNull(this.component.getDefaultServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Executor getTaskRunner()
  {
    return Preconditions.checkNotNull(this.component.getTaskRunner(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final UnitConverter getUnitConversionUtil()
  {
    return Preconditions.checkNotNull(this.component.getUnitConversionUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final UnitOfMeasureStringProvider unitOfMeasureStringProvider()
  {
    return Preconditions.checkNotNull(this.component.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final VehicleServiceLauncher vehicleServiceHelper()
  {
    return Preconditions.checkNotNull(this.component.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ChargeSettingsBundle getThemeResolver()
  {
    return Preconditions.checkNotNull(this.component.getThemeResolver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final VehicleDataService getVehicleDataSource()
  {
    return Preconditions.checkNotNull(this.component.getVehicleDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEventDispatcher getVehicleCommandEventHandler()
  {
    return Preconditions.checkNotNull(this.component.getVehicleCommandEventHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final RegionResolver getRegionEntitlement()
  {
    return Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SmartAlertController getSmartAlertController()
  {
    return Preconditions.checkNotNull(this.component.getSmartAlertController(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AppShortcutManager getAppShortcutManager()
  {
    return Preconditions.checkNotNull(this.component.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AppSettings getDevPreferences()
  {
    return Preconditions.checkNotNull(this.component.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SystemClockFacade getSystemClockFacade()
  {
    return Preconditions.checkNotNull(this.component.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CmsSdk getCmsSdk()
  {
    return Preconditions.checkNotNull(this.component.getCmsSdk(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AppLinkManager getAppLinkManager()
  {
    return Preconditions.checkNotNull(this.component.getAppLinkManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SortedViewList getAlertTrayModel()
  {
    return Preconditions.checkNotNull(this.component.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final android.support.v4.app.NotificationManagerCompat getNotificationManagerCompat()
  {
    return Preconditions.checkNotNull(this.component.getNotificationManagerCompat(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AuthSdkCreator getAuthSdkCreator()
  {
    return Preconditions.checkNotNull(this.component.getAuthSdkCreator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ApiClientFactory getAppSdkConfigInitializer()
  {
    return Preconditions.checkNotNull(this.component.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The default and omnibus preference stores are both PreferenceStore values obtained from
   * separate parent getters, so swapping the calls would still compile.
   */
  @Override
  public final PreferenceStore getDefaultSharedPreferenceFacade()
  {
    return Preconditions.checkNotNull(this.component.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final PreferenceStore getOmnibusSharedPreferenceFacade()
  {
    return Preconditions.checkNotNull(this.component.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final LocaleResolver3 getLocaleProvider()
  {
    return Preconditions.checkNotNull(this.component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only a null Optional fails the check. An absent vehicle is expressed as Optional.absent, which
   * is non-null and passes through.
   */
  @Override
  public final Optional<Vehicle> getVehicle()
  {
    return Preconditions.checkNotNull(this.component.getVehicle(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only a null list is rejected; an empty list is returned unchanged.
   */
  @Override
  public final List<? extends Vehicle> vehicles()
  {
    return Preconditions.checkNotNull(this.component.vehicles(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final StringResolver getResourceUtil()
  {
    return Preconditions.checkNotNull(this.component.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same parent Context is wrapped by provideContextHelper and by the LoginState and
   * LocationHelper in the SendNavButtons injection.
   */
  @Override
  public final Context getContext()
  {
    return Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SetGuard getEventBusRegistration()
  {
    return Preconditions.checkNotNull(this.component.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CountryConfigUtil getCountryConfigUtil()
  {
    return Preconditions.checkNotNull(this.component.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The entitlement getters from here on each forward a different parent method returning a
   * CommandEntitlementCondition. They differ only in which parent method they call.
   */
  @Override
  public final CommandEntitlementCondition getWifiServiceEntitlement()
  {
    return Preconditions.checkNotNull(this.component.getWifiServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getTheftServiceEntitlement()
  {
    return Preconditions.checkNotNull(this.component.getTheftServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getDiagnosticReportsServiceEntitlement()
  {
    return Preconditions.checkNotNull(this.component.getDiagnosticReportsServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getDiagnosticAlertServiceEntitlement()
  {
    return Preconditions.checkNotNull(this.component.getDiagnosticAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getProactiveAlertServiceEntitlement()
  {
    return Preconditions.checkNotNull(this.component.getProactiveAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getDealerMaintenanceServiceEntitlement()
  {
    return Preconditions.checkNotNull(this.component.getDealerMaintenanceServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getEvChargeAbortEntitlement()
  {
    return Preconditions.checkNotNull(this.component.getEvChargeAbortEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getEvChargeCompleteEntitlement()
  {
    return Preconditions.checkNotNull(this.component.getEvChargeCompleteEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getEvPluginReminderEntitlement()
  {
    return Preconditions.checkNotNull(this.component.getEvPluginReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandEntitlementCondition getEvWeatherReminderEntitlement()
  {
    return Preconditions.checkNotNull(this.component.getEvWeatherReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Navigator getRouter()
  {
    return Preconditions.checkNotNull(this.component.getRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BroadcastManager getBroadcastManager()
  {
    return Preconditions.checkNotNull(this.component.getBroadcastManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final QuickViewCallbacks getQuickViewController()
  {
    return Preconditions.checkNotNull(this.component.getQuickViewController(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final LayoutInflater getLayoutInflater()
  {
    return Preconditions.checkNotNull(this.component.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SmrfVehicleQuery getBleDataHelper()
  {
    return Preconditions.checkNotNull(this.component.getBleDataHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CommandServiceLauncher getBleCommandServiceHelper()
  {
    return Preconditions.checkNotNull(this.component.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final PairingServiceLauncher getBleConnectServiceHelper()
  {
    return Preconditions.checkNotNull(this.component.getBleConnectServiceHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BluetoothBroadcastReceiver getBluetoothBroadcastReceiver()
  {
    return Preconditions.checkNotNull(this.component.getBluetoothBroadcastReceiver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BleRequestStore getBleDatasource()
  {
    return Preconditions.checkNotNull(this.component.getBleDatasource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final BleRequestFactory getBleCommandHelper()
  {
    return Preconditions.checkNotNull(this.component.getBleCommandHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ChargeRateSettings getVehicleFacade()
  {
    return Preconditions.checkNotNull(this.component.getVehicleFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final VariantDataSource getVariantDataSource()
  {
    return Preconditions.checkNotNull(this.component.getVariantDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final TimeFormatter getStringFormatterUtil()
  {
    return Preconditions.checkNotNull(this.component.getStringFormatterUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final PermissionGateway getPermissionFacade()
  {
    return Preconditions.checkNotNull(this.component.getPermissionFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final FavoriteDealers preferredDealerFacade()
  {
    return Preconditions.checkNotNull(this.component.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final DisplayResourceUtil getDisplayResourceUtil()
  {
    return Preconditions.checkNotNull(this.component.getDisplayResourceUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final DiagnosticsCache getVehicleDiagnosticsCache()
  {
    return Preconditions.checkNotNull(this.component.getVehicleDiagnosticsCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SunsetWarningDialog getRemoteLinkSunsetUtil()
  {
    return Preconditions.checkNotNull(this.component.getRemoteLinkSunsetUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ChannelSubscriptionCommand getIdeNotificationPreferenceHandler()
  {
    return Preconditions.checkNotNull(this.component.getIdeNotificationPreferenceHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final DigitalAssetSearch getDigitalAssetSearchSdk()
  {
    return Preconditions.checkNotNull(this.component.getDigitalAssetSearchSdk(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final EventBus getEventBus()
  {
    return Preconditions.checkNotNull(this.component.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets two fields. The first is a WebViewController whose AlwaysDisabledCheck is built from the
   * developer preferences and the build configuration; the second is a new IntentHelper as the app
   * launcher.
   */
  @Override
  public final void inject(UriLoadWebView paramUriLoadWebView)
  {
    paramUriLoadWebView.presenter = new WebViewController(new AlwaysDisabledCheck(Preconditions.checkNotNull(this.component.getDevPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method")));
    paramUriLoadWebView.appLauncher = provideContextHelper();
  }

  @Override
  public final void inject(SendNavButtons paramSendNavButtons)
  {
    // LoginState and LocationHelper are each built from their own getContext call on the parent,
    // alongside the data source and the vehicle service helper.
    paramSendNavButtons.presenter = new NavButtonsPresenter(Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"), new LoginState(Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method")), new LocationHelper(Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public final void inject(CheckForRecallButton paramCheckForRecallButton)
  {
    // The recall condition combines the region entitlement, a European driver-country condition on
    // the live vehicle provider, the locale provider, the router and the vehicle provider again.
    // The router and region entitlement are also passed to the presenter itself, so each is
    // fetched from the parent twice.
    paramCheckForRecallButton.presenter = new RecallCheckPresenter(Preconditions.checkNotNull(this.component.getRouter(), "Cannot return null from a non-@Nullable component method"), new RecallAvailabilityCondition(Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), new EuropeDriverCountryCondition(this.vehicleProvider), Preconditions.checkNotNull(this.component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getRouter(), "Cannot return null from a non-@Nullable component method"), this.vehicleProvider), Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(CurrentVehicleMakeTextView paramCurrentVehicleMakeTextView)
  {
    // Unlike the vehicle conditions elsewhere, this presenter receives the Optional fetched once
    // at injection time, not the VehicleProvider that queries the parent again on each get.
    paramCurrentVehicleMakeTextView.presenter = new VehicleMakePresenter(Preconditions.checkNotNull(this.component.getVehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(CurrentSystemOfMeasureTextView paramCurrentSystemOfMeasureTextView)
  {
    // The presenter and its UnitSetResolver each take the data source and the locale provider from
    // separate parent calls. The resolver also gets the region-country config, and the presenter
    // gets the unit-of-measure strings.
    paramCurrentSystemOfMeasureTextView.presenter = new MeasurementPresenter(Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), new UnitSetResolver(Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.component.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(OnStarVehicleScopeHeader paramOnStarVehicleScopeHeader)
  {
    // Stores a container made by PresenterContainerFactory from a fresh vehicle helper, so each
    // header gets its own VehicleCommandSupport.
    paramOnStarVehicleScopeHeader.presenterContainer = PresenterContainerFactory.create(provideVehicleHelper());
  }

  /**
   * Unlike the other injects, this one sets the field through PermissionInjector rather than
   * by direct assignment.
   */
  @Override
  public final void inject(VehicleScreen paramPermissionAware)
  {
    // The PermissionHelper wraps the parent's permission facade and is created anew on each
    // injection.
    PermissionInjector.inject(paramPermissionAware, PermissionHelper.create(Preconditions.checkNotNull(this.component.getPermissionFacade(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public final void inject(RemoteLinkSunsetInfoBlock paramRemoteLinkSunsetInfoBlock)
  {
    // Builds the sunset warning handler from the data source, the resource util, a fresh
    // IntentHelper and the country config util.
    paramRemoteLinkSunsetInfoBlock.presenter = new BrandSunsetWarningHandler(Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), provideContextHelper(), Preconditions.checkNotNull(this.component.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(EnergyAssistantCard paramEnergyAssistantCard)
  {
    // Sets the condition that canShowDashboardCardView evaluates: a VehicleAndBoltEvCondition over
    // a fresh vehicle helper and a BoltEvCondition. The BoltEvCondition's PropulsionTypeChecker
    // gets the live vehicleProvider and the parent's propulsion type helper. This is the only card
    // field this method writes; the card's navigator, inflater and other fields come from
    // onCreated.
    paramEnergyAssistantCard.visibilityChecker = new VehicleAndBoltEvCondition(provideVehicleHelper(), new BoltEvCondition(new PropulsionTypeChecker(this.vehicleProvider, Preconditions.checkNotNull(this.component.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method"))));
  }

  /**
   * Adapts the parent's getDataSource to javax.inject.Provider with no caching. Each get returns
   * whatever the parent holds at that moment, or throws NullPointerException on null.
   */
  static final class DataSourceProvider
    implements Provider<AccountManager>
  {
    private final VehicleComponent2 component;

    DataSourceProvider(VehicleComponent2 paramVehicleComponent2)
    {
      this.component = paramVehicleComponent2;
    }

    @Override
    public final AccountManager get()
    {
      return Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A second no-cache adapter, this one for the current vehicle. An absent Optional from the
   * parent is passed through, and only a null Optional fails.
   */
  static final class VehicleProvider
    implements Provider<Optional<Vehicle>>
  {
    private final VehicleComponent2 component;

    VehicleProvider(VehicleComponent2 paramVehicleComponent2)
    {
      this.component = paramVehicleComponent2;
    }

    @Override
    public final Optional<Vehicle> get()
    {
      return Preconditions.checkNotNull(this.component.getVehicle(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Plain holder for the two inputs. Its fields are package-private and assigned directly, and it
   * does no validation, leaving the component null check and the module default to the caller.
   */
  public static final class Builder
  {
    EnergyAssistantModule module;
    VehicleComponent2 component;

    /**
     * The byte parameter is ignored; this constructor only exposes the private one to builder().
     */
    Builder(byte paramByte)
    {
      this();
    }

    private Builder()
    {
    }
  }
}
