/*
 * Builds the owner-manual feature's object graphs on top of an app-level VehicleComponent2 and
 * implements OwnerManualComponent with them. Nearly every accessor forwards to the app component
 * and turns a null result into a NullPointerException with a fixed message, using
 * Preconditions.checkNotNull. Private create methods assemble helpers and presenters from those
 * results, and they build fresh instances on every call with no caching. The inject methods then
 * assign those presenters into fields of views, fragments and the plugin. The one object shared
 * across graphs is the VehicleProvider made in the constructor, and the builder's provider must be
 * set before construction because every later call dereferences it.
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
import com.gm.plugin.owner_manual.model.ParseJSONUtil;
import com.gm.plugin.owner_manual.ui.card.OwnerManualQuickView;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.Locale;
import android.support.v4.app.NotificationManagerCompat;
import com.google.common.base.Optional;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import de.greenrobot.event.EventBus;

/**
 * No scope caching exists here: two calls to the same accessor or inject method build separate
 * objects, apart from whatever the app component itself hands back.
 */
public final class DaggerComponent implements OwnerManualComponent {


	/**
	 * The app-level component every dependency is pulled from; it is copied from the builder in
	 * the constructor and not reassigned anywhere else in this class.
	 */
	private VehicleComponent2 appProvider;
	/**
	 * Created once per component, so every graph that is given vehicleProvider shares this one
	 * instance rather than getting its own.
	 */
	private VehicleProvider vehicleProvider;
	private ManualHolderModule module;

	/**
	 * Package-visible entry for same-package code. The byte argument is ignored and only keeps
	 * this signature apart from the private constructor.
	 */
	DaggerComponent(Builder builder, byte unused) {
		this(builder);
	}

	/**
	 * Copies the builder's references once, so changing the builder's fields after construction
	 * has no effect on this component.
	 */
	private	DaggerComponent(Builder builder) {
		// A null builder.provider is accepted here; the failure shows up later as a
		// NullPointerException on the first accessor, create or inject call.
		appProvider = builder.provider;
		// Wraps the same provider reference, so VehicleProvider and this component always query
		// the same app component.
		vehicleProvider = new VehicleProvider(builder.provider);
		module = builder.module;
	}

	public static Builder builder() {
		// The Builder's no-argument constructor is private, so this goes through the byte overload
		// with a dummy zero.
		return new Builder((byte)0);
	}

	/**
	 * Returns a new ClipboardHelper over the context on each call; the web view's appLauncher and
	 * the sunset block's presenter each receive their own.
	 */
	private ClipboardHelper createUriHandler() {
		return new ClipboardHelper(Preconditions.checkNotNull(this.appProvider.getContext(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * New LoginState over the context per call; SendNavButtons and the manual fragment's presenter
	 * each get a distinct one.
	 */
	private LoginState createSettingsHelper() {
		return new LoginState(Preconditions.checkNotNull(this.appProvider.getContext(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Only the context check can throw; the outer check wraps a just-constructed object, which a
	 * new expression never yields as null. Each call makes a separate ManualStorageModule, so
	 * graphs from different calls share no storage instance.
	 */
	private ManualStorage createContextBinding() {
		Context context = (Context)Preconditions.checkNotNull(this.appProvider.getContext(), "Cannot return null from a non-@Nullable component method");
		return (ManualStorage)Preconditions.checkNotNull(new ManualStorageModule(context), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Region entitlement comes first and data source second; both are fetched from the app
	 * component on every call.
	 */
	private SettingsStore createRegionDataSource() {
		return new SettingsStore(Preconditions.checkNotNull(this.appProvider.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getDataSource(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Wraps the auth manager. createOmnibusHelper and createLocaleHelper each call this, so every
	 * result of theirs holds its own InverseCondition.
	 */
	private InverseCondition createAuthHelper() {
		return new InverseCondition(Preconditions.checkNotNull(this.appProvider.getAuthManager(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Seven arguments in fixed order: omnibus preferences, InverseCondition, region entitlement,
	 * event bus, variant data source, OkHttp client, OCSDK config. injectPlugin calls this twice
	 * and gets two independent OmnibusHelper objects.
	 */
	private OmnibusHelper createOmnibusHelper() {
		return new OmnibusHelper(Preconditions.checkNotNull(this.appProvider.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method"), this.createAuthHelper(), Preconditions.checkNotNull(this.appProvider.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getVariantDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getOkHttpClient(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Each call yields a new NamedPreferenceStore with the same fixed name "owner-manual"; the
	 * outer null check wraps a new object and cannot fail.
	 */
	private PreferenceStore createOwnerManualPreferences() {
		Context context = (Context)Preconditions.checkNotNull(this.appProvider.getContext(), "Cannot return null from a non-@Nullable component method");
		return (PreferenceStore)Preconditions.checkNotNull(new NamedPreferenceStore(context, "owner-manual"), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Same seven dependencies in the same order as createOmnibusHelper, preceded by the shared
	 * vehicleProvider. One ManualsUtil from createOwnerManualPresenter therefore holds two
	 * ModelVariantManager objects: one direct and one inside its resolver.
	 */
	private ModelVariantManager createLocaleHelper() {
		return new ModelVariantManager(this.vehicleProvider, Preconditions.checkNotNull(this.appProvider.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method"), this.createAuthHelper(), Preconditions.checkNotNull(this.appProvider.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getVariantDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getOkHttpClient(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method"));
	}

	private ManualUrlResolver createQuickViewPresenter() {
		// Argument order is storage, ModelVariantManager, vehicle provider. Each call creates one
		// ManualStorageModule, one ModelVariantManager and one InverseCondition.
		return new ManualUrlResolver(this.createContextBinding(), this.createLocaleHelper(), this.vehicleProvider);
	}

	/**
	 * Nine positional arguments. Besides its own ManualStorage it gets a separate
	 * ManualUrlResolver from createQuickViewPresenter, which has yet another ManualStorage.
	 */
	private ManualsUtil createOwnerManualPresenter() {
		// Worked count for one call: createContextBinding, createLocaleHelper and createAuthHelper
		// each run twice, and createRegionDataSource and createOwnerManualPreferences once. The
		// vehicle argument is the Optional read once at this moment, while the vehicleProvider
		// passed deeper re-reads it on demand.
		return new ManualsUtil(Preconditions.checkNotNull(this.appProvider.getVehicle(), "Cannot return null from a non-@Nullable component method"), this.createContextBinding(), Preconditions.checkNotNull(this.appProvider.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method"), this.createRegionDataSource(), this.createLocaleHelper(), Preconditions.checkNotNull(this.appProvider.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getDisplayResourceUtil(), "Cannot return null from a non-@Nullable component method"), this.createQuickViewPresenter(), this.createOwnerManualPreferences());
	}

	// The URL provider gets its manuals util set before it is handed out.
	private ManualUrlProvider createOwnerManualViewModel() {
		// This provider and the ManualsUtil assigned next are not linked in a cycle.
		// createOwnerManualPresenter builds its own separate ManualUrlResolver, so two
		// distinct URL provider instances exist after this method.
		ManualUrlResolver urlProvider = this.createQuickViewPresenter();
		// The field is set only after the resolver's constructor has finished, so nothing inside
		// that constructor sees this ManualsUtil. If building the ManualsUtil throws on a null
		// dependency, the half-configured resolver is never returned.
		urlProvider.manualsUtil = this.createOwnerManualPresenter();
		// The local cannot be null here, so the check passes; the cast hands the resolver to
		// callers only as a ManualUrlProvider.
		return (ManualUrlProvider)Preconditions.checkNotNull(urlProvider, "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * From here through getDigitalAssetSearchSdk, every accessor except getFacebookAppId calls the
	 * same-named method on appProvider and throws NullPointerException with the fixed message on
	 * null. Values are returned without being stored, so each call asks the app component again.
	 */
	@Override
	public final SubscriberService getAccountDataSource() {
		return (SubscriberService) Preconditions.checkNotNull(this.appProvider.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final Application getApplication() {
		return (Application)Preconditions.checkNotNull(this.appProvider.getApplication(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final DemoMode getAuthManager() {
		// The same app-component method also feeds createAuthHelper and the FeatureGate2 used for
		// the OnStar header.
		return (DemoMode)Preconditions.checkNotNull(this.appProvider.getAuthManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final AccountRepository getAuthVault() {
		return (AccountRepository)Preconditions.checkNotNull(this.appProvider.getAuthVault(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final SecureCrypto getSecureKeyChainBackedCrypto() {
		return (SecureCrypto) Preconditions.checkNotNull(this.appProvider.getSecureKeyChainBackedCrypto(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final BleVehicleDataHandler getBleVehicleDataHandler() {
		return (BleVehicleDataHandler)Preconditions.checkNotNull(this.appProvider.getBleVehicleDataHandler(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final BrandState getBuildConfiguration() {
		return (BrandState)Preconditions.checkNotNull(this.appProvider.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CacheStore getCachedDataSource() {
		return (CacheStore)Preconditions.checkNotNull(this.appProvider.getCachedDataSource(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final AccountManager getDataSource() {
		// The same app-component method feeds the nav buttons, measurement, OnStar header and
		// sunset block presenters and the plugin's tracker, so a null there breaks all of them.
		return (AccountManager)Preconditions.checkNotNull(this.appProvider.getDataSource(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final ThemeProvider defaultThemeProvider() {
		return (ThemeProvider)Preconditions.checkNotNull(this.appProvider.defaultThemeProvider(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final EventBus getEventBus() {
		// The same event bus also goes into every OmnibusHelper and ModelVariantManager built
		// here, and into the plugin's eventBus field.
		return (EventBus)Preconditions.checkNotNull(this.appProvider.getEventBus(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final ClientConfig2 getDeviceIdProvider() {
		return (ClientConfig2) Preconditions.checkNotNull(this.appProvider.getDeviceIdProvider(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final String getFacebookAppId() {
		// The only forwarding accessor with no null check: whatever the app component returns,
		// null included, reaches the caller unchanged.
		return this.appProvider.getFacebookAppId();
	}

	@Override
	public final String getEquipKey() {
		// Only nullness is checked; the string itself is returned exactly as the app component
		// gives it.
		return (String)Preconditions.checkNotNull(this.appProvider.getEquipKey(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final NotificationPresenter getGeminiNotificationManager() {
		return (NotificationPresenter)Preconditions.checkNotNull(this.appProvider.getGeminiNotificationManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final AuthManager2 getGateKeeperUtil() {
		return (AuthManager2)Preconditions.checkNotNull(this.appProvider.getGateKeeperUtil(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final GateKeeper getGateKeeper() {
		return (GateKeeper)Preconditions.checkNotNull(this.appProvider.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final Locale getAccountLocale() {
		// Account and device locale come from two different app-component methods that share the
		// Locale type, so swapping them compiles but returns the other locale.
		return (Locale)Preconditions.checkNotNull(this.appProvider.getAccountLocale(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final Locale getDeviceLocale() {
		return (Locale)Preconditions.checkNotNull(this.appProvider.getDeviceLocale(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final LogonService getLogonService() {
		return (LogonService)Preconditions.checkNotNull(this.appProvider.getLogonService(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final FanOutListener getLogoffService() {
		return (FanOutListener)Preconditions.checkNotNull(this.appProvider.getLogoffService(), "Cannot return null from a non-@Nullable component method");
	}

	/**
	 * The same ServiceContext also feeds createOmnibusHelper, createLocaleHelper and the manual
	 * fragment's presenter, which casts it explicitly.
	 */
	@Override
	public final ServiceContext getOCSDKConfig() {
		return (ServiceContext)Preconditions.checkNotNull(this.appProvider.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final OkHttpClient getOkHttpClient() {
		return (OkHttpClient)Preconditions.checkNotNull(this.appProvider.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final PropulsionTypeHelper getPropulsionTypeHelper() {
		return (PropulsionTypeHelper)Preconditions.checkNotNull(this.appProvider.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final RegionCountryConfigUtil getRegionCountryConfigUtil() {
		return (RegionCountryConfigUtil)Preconditions.checkNotNull(this.appProvider.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final ApiCredentials getTelenavSDKConfig() {
		return (ApiCredentials)Preconditions.checkNotNull(this.appProvider.getTelenavSDKConfig(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final HttpClientProvider getServiceCacheUtil() {
		return (HttpClientProvider)Preconditions.checkNotNull(this.appProvider.getServiceCacheUtil(), "Cannot return null from a non-@Nullable component method");
	}

	/**
	 * The selected and default configs both return Brand from different app-component methods, so
	 * the compiler cannot catch a mix-up between the two.
	 */
	@Override
	public final Brand getSelectedServiceSDKConfig() {
		return (Brand)Preconditions.checkNotNull(this.appProvider.getSelectedServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final Brand getDefaultServiceSDKConfig() {
		return (Brand)Preconditions.checkNotNull(this.appProvider.getDefaultServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final TaskExecutor getTaskRunner() {
		return (TaskExecutor)Preconditions.checkNotNull(this.appProvider.getTaskRunner(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final UnitConverter getUnitConversionUtil() {
		return (UnitConverter)Preconditions.checkNotNull(this.appProvider.getUnitConversionUtil(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
		return (UnitOfMeasureStringProvider)Preconditions.checkNotNull(this.appProvider.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final VehicleServiceLauncher vehicleServiceHelper() {
		return (VehicleServiceLauncher)Preconditions.checkNotNull(this.appProvider.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final ChargeSettingsBundle getThemeResolver() {
		return (ChargeSettingsBundle)Preconditions.checkNotNull(this.appProvider.getThemeResolver(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final VehicleDataService getVehicleDataSource() {
		return (VehicleDataService)Preconditions.checkNotNull(this.appProvider.getVehicleDataSource(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CommandEventDispatcher getVehicleCommandEventHandler() {
		return (CommandEventDispatcher)Preconditions.checkNotNull(this.appProvider.getVehicleCommandEventHandler(), "Cannot return null from a non-@Nullable component method");
	}

	/**
	 * The region entitlement is also read by createRegionDataSource, createOmnibusHelper,
	 * createLocaleHelper, the recall button, the plugin capability and the manual fragment
	 * presenter.
	 */
	@Override
	public final RegionResolver getRegionEntitlement() {
		return (RegionResolver)Preconditions.checkNotNull(this.appProvider.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final SmartAlertController getSmartAlertController() {
		return (SmartAlertController)Preconditions.checkNotNull(this.appProvider.getSmartAlertController(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final AppShortcutManager getAppShortcutManager() {
		return (AppShortcutManager)Preconditions.checkNotNull(this.appProvider.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final AppSettings getDevPreferences() {
		return (AppSettings)Preconditions.checkNotNull(this.appProvider.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final SystemClockFacade getSystemClockFacade() {
		return (SystemClockFacade)Preconditions.checkNotNull(this.appProvider.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CmsSdk getCmsSdk() {
		return (CmsSdk)Preconditions.checkNotNull(this.appProvider.getCmsSdk(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final AppLinkManager getAppLinkManager() {
		return (AppLinkManager)Preconditions.checkNotNull(this.appProvider.getAppLinkManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final SortedViewList getAlertTrayModel() {
		return (SortedViewList)Preconditions.checkNotNull(this.appProvider.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final NotificationManagerCompat getNotificationManagerCompat() {
		return (NotificationManagerCompat)Preconditions.checkNotNull(this.appProvider.getNotificationManagerCompat(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final AuthSdkCreator getAuthSdkCreator() {
		return (AuthSdkCreator)Preconditions.checkNotNull(this.appProvider.getAuthSdkCreator(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final ApiClientFactory getAppSdkConfigInitializer() {
		return (ApiClientFactory)Preconditions.checkNotNull(this.appProvider.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
	}

	/**
	 * Two accessors return PreferenceStore. The create methods here read only the omnibus one, and
	 * the "owner-manual" store is built separately as a third instance.
	 */
	@Override
	public final PreferenceStore getDefaultSharedPreferenceFacade() {
		return (PreferenceStore)Preconditions.checkNotNull(this.appProvider.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final PreferenceStore getOmnibusSharedPreferenceFacade() {
		return (PreferenceStore)Preconditions.checkNotNull(this.appProvider.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final LocaleResolver3 getLocaleProvider() {
		// The same locale provider goes into ManualsUtil, SectionPresenter, the recall condition
		// and, twice, the measurement text view's graph.
		return (LocaleResolver3)Preconditions.checkNotNull(this.appProvider.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final Optional<Vehicle> getVehicle() {
		// The raw Optional cast is unchecked, so the element type is not verified at runtime; an
		// absent Optional is non-null and passes the check.
		return (Optional)Preconditions.checkNotNull(this.appProvider.getVehicle(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final List<? extends Vehicle> vehicles() {
		// The raw List cast is unchecked like getVehicle's; an empty list is non-null and is
		// returned as is.
		return (List)Preconditions.checkNotNull(this.appProvider.vehicles(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final StringProvider getResourceUtil() {
		return (StringProvider)Preconditions.checkNotNull(this.appProvider.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final Context getContext() {
		return (Context)Preconditions.checkNotNull(this.appProvider.getContext(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final SetGuard getEventBusRegistration() {
		// This SetGuard is passed straight into the manual fragment's presenter as its thirteenth
		// argument.
		return (SetGuard)Preconditions.checkNotNull(this.appProvider.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CountryConfigUtil getCountryConfigUtil() {
		return (CountryConfigUtil)Preconditions.checkNotNull(this.appProvider.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
	}

	/**
	 * The ten accessors from here to getEvWeatherReminderEntitlement all return
	 * CommandEntitlementCondition, and each maps to its own app-component method. Only the method
	 * name keeps them apart.
	 */
	@Override
	public final CommandEntitlementCondition getWifiServiceEntitlement() {
		return (CommandEntitlementCondition)Preconditions.checkNotNull(this.appProvider.getWifiServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CommandEntitlementCondition getTheftServiceEntitlement() {
		return (CommandEntitlementCondition)Preconditions.checkNotNull(this.appProvider.getTheftServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CommandEntitlementCondition getDiagnosticReportsServiceEntitlement() {
		return (CommandEntitlementCondition)Preconditions.checkNotNull(this.appProvider.getDiagnosticReportsServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CommandEntitlementCondition getDiagnosticAlertServiceEntitlement() {
		return (CommandEntitlementCondition)Preconditions.checkNotNull(this.appProvider.getDiagnosticAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CommandEntitlementCondition getProactiveAlertServiceEntitlement() {
		return (CommandEntitlementCondition)Preconditions.checkNotNull(this.appProvider.getProactiveAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CommandEntitlementCondition getDealerMaintenanceServiceEntitlement() {
		return (CommandEntitlementCondition)Preconditions.checkNotNull(this.appProvider.getDealerMaintenanceServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CommandEntitlementCondition getEvChargeAbortEntitlement() {
		return (CommandEntitlementCondition)Preconditions.checkNotNull(this.appProvider.getEvChargeAbortEntitlement(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CommandEntitlementCondition getEvChargeCompleteEntitlement() {
		return (CommandEntitlementCondition)Preconditions.checkNotNull(this.appProvider.getEvChargeCompleteEntitlement(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CommandEntitlementCondition getEvPluginReminderEntitlement() {
		return (CommandEntitlementCondition)Preconditions.checkNotNull(this.appProvider.getEvPluginReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CommandEntitlementCondition getEvWeatherReminderEntitlement() {
		return (CommandEntitlementCondition)Preconditions.checkNotNull(this.appProvider.getEvWeatherReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final Navigator getRouter() {
		return (Navigator)Preconditions.checkNotNull(this.appProvider.getRouter(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final BroadcastManager getBroadcastManager() {
		return (BroadcastManager)Preconditions.checkNotNull(this.appProvider.getBroadcastManager(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final QuickViewCallbacks getQuickViewController() {
		// The same callbacks object is also assigned to the plugin's quickViewController field in
		// injectPlugin.
		return (QuickViewCallbacks)Preconditions.checkNotNull(this.appProvider.getQuickViewController(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final LayoutInflater getLayoutInflater() {
		return (LayoutInflater)Preconditions.checkNotNull(this.appProvider.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final SmrfVehicleQuery getBleDataHelper() {
		return (SmrfVehicleQuery)Preconditions.checkNotNull(this.appProvider.getBleDataHelper(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final CommandServiceLauncher getBleCommandServiceHelper() {
		return (CommandServiceLauncher)Preconditions.checkNotNull(this.appProvider.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final PairingServiceLauncher getBleConnectServiceHelper() {
		return (PairingServiceLauncher)Preconditions.checkNotNull(this.appProvider.getBleConnectServiceHelper(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final BluetoothBroadcastReceiver getBluetoothBroadcastReceiver() {
		return (BluetoothBroadcastReceiver)Preconditions.checkNotNull(this.appProvider.getBluetoothBroadcastReceiver(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final BleRequestStore getBleDatasource() {
		return (BleRequestStore)Preconditions.checkNotNull(this.appProvider.getBleDatasource(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final BleRequestFactory getBleCommandHelper() {
		return (BleRequestFactory)Preconditions.checkNotNull(this.appProvider.getBleCommandHelper(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final ChargeRateSettings getVehicleFacade() {
		return (ChargeRateSettings)Preconditions.checkNotNull(this.appProvider.getVehicleFacade(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final VariantDataSource getVariantDataSource() {
		return (VariantDataSource)Preconditions.checkNotNull(this.appProvider.getVariantDataSource(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final TimeFormatter getStringFormatterUtil() {
		return (TimeFormatter)Preconditions.checkNotNull(this.appProvider.getStringFormatterUtil(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final PermissionGateway getPermissionFacade() {
		return (PermissionGateway)Preconditions.checkNotNull(this.appProvider.getPermissionFacade(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final FavoriteDealers preferredDealerFacade() {
		return (FavoriteDealers)Preconditions.checkNotNull(this.appProvider.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final DisplayResourceUtil getDisplayResourceUtil() {
		// The display resource util feeds ManualsUtil, SectionPresenter and
		// LightsIndicatorsPresenter.
		return (DisplayResourceUtil)Preconditions.checkNotNull(this.appProvider.getDisplayResourceUtil(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final DiagnosticsCache getVehicleDiagnosticsCache() {
		return (DiagnosticsCache)Preconditions.checkNotNull(this.appProvider.getVehicleDiagnosticsCache(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final SunsetWarningDialog getRemoteLinkSunsetUtil() {
		return (SunsetWarningDialog)Preconditions.checkNotNull(this.appProvider.getRemoteLinkSunsetUtil(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final ChannelSubscriptionCommand getIdeNotificationPreferenceHandler() {
		return (ChannelSubscriptionCommand)Preconditions.checkNotNull(this.appProvider.getIdeNotificationPreferenceHandler(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final DigitalAssetSearch getDigitalAssetSearchSdk() {
		return (DigitalAssetSearch)Preconditions.checkNotNull(this.appProvider.getDigitalAssetSearchSdk(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public final void inject(UriLoadWebView view) {
		// AlwaysDisabledCheck takes dev preferences and build configuration in that order and is
		// handed straight to a new WebViewController.
		view.presenter = new WebViewController(new AlwaysDisabledCheck(Preconditions.checkNotNull(this.appProvider.getDevPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method")));
		// Each injection gets a new ClipboardHelper that is not shared with the sunset info block.
		view.appLauncher = this.createUriHandler();
	}

	@Override
	public final void inject(SendNavButtons buttons) {
		// The context is read twice, once inside createSettingsHelper and once for
		// ContextNameProvider, which gives two wrappers over the same value.
		buttons.presenter = new NavButtonsPresenter(Preconditions.checkNotNull(this.appProvider.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"), this.createSettingsHelper(), new ContextNameProvider(Preconditions.checkNotNull(this.appProvider.getContext(), "Cannot return null from a non-@Nullable component method")));
	}

	@Override
	public final void inject(CheckForRecallButton button) {
		// Router and region entitlement are each fetched twice, for the presenter and for
		// RecallAvailabilityCondition. The shared vehicleProvider reaches both
		// EuropeDriverCountryCondition and RecallAvailabilityCondition, so both use the same
		// vehicle lookup.
		button.presenter = new RecallButtonPresenter(Preconditions.checkNotNull(this.appProvider.getRouter(), "Cannot return null from a non-@Nullable component method"), new RecallAvailabilityCondition(Preconditions.checkNotNull(this.appProvider.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), new EuropeDriverCountryCondition(this.vehicleProvider), Preconditions.checkNotNull(this.appProvider.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getRouter(), "Cannot return null from a non-@Nullable component method"), this.vehicleProvider), Preconditions.checkNotNull(this.appProvider.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
	}

	@Override
	public final void inject(CurrentVehicleMakeTextView view) {
		// Receives the Optional<Vehicle> captured at injection time, unlike graphs given
		// vehicleProvider, which re-read it when asked.
		view.presenter = new VehicleMakePresenter(Preconditions.checkNotNull(this.appProvider.getVehicle(), "Cannot return null from a non-@Nullable component method"));
	}

	@Override
	public final void inject(CurrentSystemOfMeasureTextView view) {
		// Data source and locale provider are each passed twice, to the presenter and to
		// UnitSetResolver, and every copy comes from a separate app-component call.
		view.presenter = new MeasurementPresenter(Preconditions.checkNotNull(this.appProvider.getDataSource(), "Cannot return null from a non-@Nullable component method"), new UnitSetResolver(Preconditions.checkNotNull(this.appProvider.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getLocaleProvider(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.appProvider.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
	}

	@Override
	public final void inject(OnStarVehicleScopeHeader header) {
		// Nesting from the inside out: the auth manager goes into FeatureGate2, then into
		// OnStarSubscribedCondition. VehicleCommandSupport takes that condition with
		// vehicleProvider and the data source, and the factory wraps the result as the header's
		// container.
		header.presenterContainer = PresenterContainerFactory.create(new VehicleCommandSupport(this.vehicleProvider, new OnStarSubscribedCondition(new FeatureGate2(Preconditions.checkNotNull(this.appProvider.getAuthManager(), "Cannot return null from a non-@Nullable component method"))), Preconditions.checkNotNull(this.appProvider.getDataSource(), "Cannot return null from a non-@Nullable component method")));
	}

	@Override
	public final void inject(VehicleScreen permissionAware) {
		// Reads the permission facade from appProvider directly; the check and message match those
		// of getPermissionFacade.
		PermissionInjector.inject(permissionAware, PermissionProvider.provide(Preconditions.checkNotNull(appProvider.getPermissionFacade(), "Cannot return null from a non-@Nullable component method")));
	}

	@Override
	public final void inject(RemoteLinkSunsetInfoBlock block) {
		// Argument order: data source, resource util, a new ClipboardHelper, country config.
		block.presenter = new BrandSunsetWarningHandler(Preconditions.checkNotNull(this.appProvider.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), this.createUriHandler(), Preconditions.checkNotNull(this.appProvider.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"));
	}

	@Override
	public final void injectPlugin(OwnerManualPlugin plugin) {
		// Plugin fields are set one by one, so a null from the app component partway through
		// leaves the earlier fields assigned and the later ones untouched.
		plugin.quickViewController = (QuickViewCallbacks)Preconditions.checkNotNull(this.appProvider.getQuickViewController(), "Cannot return null from a non-@Nullable component method");
		plugin.inflater = (LayoutInflater)Preconditions.checkNotNull(this.appProvider.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
		// Combines the shared vehicleProvider with the region entitlement.
		plugin.capability = new NotSouthAmericaCondition(this.vehicleProvider, Preconditions.checkNotNull(this.appProvider.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
		plugin.stringProvider = Preconditions.checkNotNull(this.appProvider.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
		plugin.eventBus = (EventBus)Preconditions.checkNotNull(this.appProvider.getEventBus(), "Cannot return null from a non-@Nullable component method");
		Navigator router = Preconditions.checkNotNull(this.appProvider.getRouter(), "Cannot return null from a non-@Nullable component method");
		// The router goes in through the constructor, and presenter, tracker and config are
		// assigned as fields afterward.
		OwnerManualDependencies v = new OwnerManualDependencies(router);
		// SectionPresenter and the config field below each call createOmnibusHelper, so they hold
		// two different OmnibusHelper objects built from the same inputs.
		v.presenter = new SectionPresenter(this.createContextBinding(), Preconditions.checkNotNull(this.appProvider.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method"), this.createRegionDataSource(), this.createOmnibusHelper(), Preconditions.checkNotNull(this.appProvider.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getDisplayResourceUtil(), "Cannot return null from a non-@Nullable component method"), createOwnerManualPreferences());
		v.tracker = Preconditions.checkNotNull(this.appProvider.getDataSource(), "Cannot return null from a non-@Nullable component method");
		v.config = this.createOmnibusHelper();
		// Assigned last, so plugin.dependencies is set only once v is fully populated.
		plugin.dependencies = v;
	}

	@Override
	public final void injectShowManual(OwnerManualFragment fragment) {
		// Fourteen constructor arguments in positional order; reordering same-typed ones would
		// compile but swap meaning. createQuickViewPresenter and createOwnerManualPresenter are
		// each called twice here. The ManualDownloader gets its own copies, distinct from the
		// direct arguments, and each copy has its own ManualStorage.
		OwnerManualPresenter presenter = new OwnerManualPresenter(Preconditions.checkNotNull(this.appProvider.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appProvider.getDigitalAssetSearchSdk(), "Cannot return null from a non-@Nullable component method"), this.createContextBinding(), Preconditions.checkNotNull(new ManualDownloader(Preconditions.checkNotNull(this.appProvider.getOkHttpClient(), "Cannot return null from a non-@Nullable component method"), this.createQuickViewPresenter(),this.createOwnerManualPresenter()), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(this.appProvider.getVehicle(), "Cannot return null from a non-@Nullable component method"), (ServiceContext) Preconditions.checkNotNull(this.appProvider.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method"), this.createLocaleHelper(), this.createOwnerManualPresenter(), new ParseJSONUtil(), Preconditions.checkNotNull(this.appProvider.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"),this.createSettingsHelper(), Preconditions.checkNotNull(this.appProvider.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method"), new ManualFileManager(this.createQuickViewPresenter()));
		// Worked count: seven ManualStorageModule objects are reachable from this presenter. One
		// is passed directly, one sits in the downloader's resolver, each of the two ManualsUtil
		// objects holds two, and one sits in the file manager's resolver.
		fragment.presenter = presenter;
	}

	@Override
	public final void injectQuickView(OwnerManualQuickView view) {
		// Wraps a fresh ManualsUtil, so each quick view injected gets its own.
		view.presenter = new ManualHolder(this.createOwnerManualPresenter());
	}

	@Override
	public final void injectSection(OwnerManualSectionFragment fragment) {
		// Each section fragment gets its own resolver and ManualsUtil; fragments share only
		// vehicleProvider and what the app component returns.
		fragment.presenter = this.createOwnerManualViewModel();
	}

	@Override
	public final void injectLightsIndicators(LightsIndicatorsFragment fragment) {
		// This presenter depends on the display resource util alone.
		LightsIndicatorsPresenter presenter = new LightsIndicatorsPresenter(Preconditions.checkNotNull(this.appProvider.getDisplayResourceUtil(), "Cannot return null from a non-@Nullable component method"));
		fragment.presenter = presenter;
		// The same kind of object the section fragment receives, built separately, so the two
		// fragments never share a loader.
		fragment.htmlLoader = this.createOwnerManualViewModel();
	}

	// Looks up the current vehicle from the app component on every call.
	static final class VehicleProvider implements Provider {

		/**
		 * The same app component the outer class uses, captured once at construction.
		 */
		private final VehicleComponent2 appProvider;

		VehicleProvider(VehicleComponent2 appProvider) {
			this.appProvider = appProvider;
		}

		@Override
		public final Object get() {
			VehicleComponent2 component = this.appProvider;
			// Returns the Optional itself, not a Vehicle. Because Provider is raw, callers get
			// Object and must cast. A null result throws, an absent Optional is returned as is,
			// and the generic cast is unchecked.
			return (Optional<Vehicle>)Preconditions.checkNotNull(component.getVehicle(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Package-private fields set directly by same-package code before the builder reaches
	 * DaggerComponent's constructor; nothing checks them on assignment.
	 */
	public static final class Builder {
		VehicleComponent2 provider;
		ManualHolderModule module;

		Builder(byte unused) {
			// Forwards to the private no-argument constructor and ignores the byte, the same
			// pattern DaggerComponent's own constructors use.
			this();
		}

		private Builder() {}
	}
}
