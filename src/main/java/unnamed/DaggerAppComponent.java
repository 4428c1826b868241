/*
 * Hands out services from a VehicleComponent2 module through the LegalComponent interface, and
 * fills presenter fields on views and fragments. Most accessors make one module call and pass the
 * result through Preconditions.checkNotNull, so a null from the module becomes a
 * NullPointerException at the call that asked for it. Inject methods build a new object graph on
 * each call from module values and the private create helpers. Nothing created here is cached, so
 * two injections never share a presenter or helper made by this class. The only state is the
 * module reference and one VehicleProvider, which rereads the current vehicle whenever a condition
 * object asks for it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import com.gm.gemini.core.BluetoothBroadcastReceiver;
import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.google.common.base.Optional;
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
import de.greenrobot.event.EventBus;
import android.support.v4.app.NotificationManagerCompat;

public final class DaggerAppComponent implements LegalComponent {
    /**
     * Read on every accessor and inject call, so callers get whatever the module returns at that
     * moment. It is assigned only in the constructor.
     */
    private VehicleComponent2 module;
    /**
     * One instance for the component's lifetime. EuropeDriverCountryCondition,
     * RecallAvailabilityCondition and VehicleCommandSupport all receive it, so they query the
     * vehicle when they call get, not when they were injected.
     */
    private VehicleProvider vehicleProvider;

    // Looks up the current vehicle from the module each time it is requested.
    static final class VehicleProvider implements ValueProvider {
        /**
         * Holds the same reference as the outer module field, since both come from
         * builder.vehicleComponent2.
         */
        private final VehicleComponent2 module;

        /**
         * Stores the module without checking it, so a null module fails only on the first get.
         */
        VehicleProvider(VehicleComponent2 module) {
            this.module = module;
        }

        @Override
        public final Object get() {
            // The null check applies to the Optional object the module returns, not to its
            // contents. Because it runs on every get(), a module that starts returning null later
            // fails at that later call.
            return Preconditions.checkNotNull(this.module.getVehicle(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The vehicleComponent2 field must be assigned before the component is constructed. If it is left null,
     * construction still succeeds, but the first accessor or inject call throws
     * NullPointerException when it dereferences the module.
     */
    public static final class Builder {
        VehicleComponent2 vehicleComponent2;

        /**
         * Package-private, so code outside this package can get a Builder only from builder().
         */
        Builder() {
        }
    }

    /**
     * Both fields read the same builder.vehicleComponent2. The provider is built first only because its
     * constructor stores the reference; neither step depends on the other.
     */
    DaggerAppComponent(Builder builder) {
        this.vehicleProvider = new VehicleProvider(builder.vehicleComponent2);
        this.module = builder.vehicleComponent2;
    }

    /**
     * Returns a new, empty Builder on each call. Nothing is validated until a component built from
     * it dereferences the module.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new ClipboardHelper over the module context on every call, and throws before
     * construction if the context is null. Calls from createEmailComposer and the inject methods
     * each get a separate helper.
     */
    private ClipboardHelper createClipboardHelper() {
        return new ClipboardHelper(Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only createLegalDocumentLabels calls this, so each LegalDocumentLabels gets a fresh resolver
     * over the current context.
     */
    private ResourceStringResolver createStringResolver() {
        return new ResourceStringResolver(Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Arguments are evaluated left to right, so if several module values are null the exception
     * comes from the first: the data source is checked before region config, CMS SDK and dev
     * preferences. LegalUrlProvider is built inline from dev preferences and belongs to this
     * repository alone.
     */
    private LegalRepository createLegalRepository() {
        return new LegalRepository(Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getCmsSdk(), "Cannot return null from a non-@Nullable component method"), new LegalUrlProvider(Preconditions.checkNotNull(this.module.getDevPreferences(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * ClipboardMailer gets one helper from createClipboardHelper and the composer gets a second,
     * so each call yields two helpers. The call also builds a LegalRepository of its own, separate
     * from any repository its caller builds.
     */
    private EmailComposer createEmailComposer() {
        return new EmailComposer(new MailIntentBuilder(Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable component method")), new ClipboardMailer(Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable component method"), createClipboardHelper()), Preconditions.checkNotNull(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), createClipboardHelper(), createLegalRepository());
    }

    /**
     * Gives the labels a resolver built just for them. LegalDocumentLabels then turns a document's
     * type into a label through that resolver.
     */
    private LegalDocumentLabels createLegalDocumentLabels() {
        return new LegalDocumentLabels(createStringResolver());
    }

    /**
     * This accessor and most that follow share one pattern: call the module method with the same
     * name and pass the value through checkNotNull. That throws NullPointerException with the
     * given message when the module returns null, and otherwise returns the value unchanged.
     */
    @Override
    public final SubscriberService getAccountDataSource() {
        return Preconditions.checkNotNull(this.module.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Application getApplication() {
        return Preconditions.checkNotNull(this.module.getApplication(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DemoMode getAuthManager() {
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

    /**
     * The create helpers and inject methods fetch this AccountManager through the module directly,
     * not through this accessor, so each use is a separate module call.
     */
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

    /**
     * Unlike its neighbours, this accessor skips checkNotNull, so a null from the module reaches
     * the caller instead of throwing here.
     */
    @Override
    public final String getFacebookAppId() {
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

    /**
     * Both preference accessors return PreferenceStore but call different module methods, so
     * swapping the two would still compile while reading the wrong store.
     */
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

    /**
     * checkNotNull tests only the Optional reference. An absent Optional passes, so callers must
     * still check isPresent before calling get.
     */
    @Override
    public final Optional<Vehicle> getVehicle() {
        return Preconditions.checkNotNull(this.module.getVehicle(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * An empty list passes the check; only a null list throws.
     */
    @Override
    public final List<? extends Vehicle> vehicles() {
        return Preconditions.checkNotNull(this.module.vehicles(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final StringResolver getResourceUtil() {
        return Preconditions.checkNotNull(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The create helpers read the context straight from the module, each making its own call
     * rather than going through this accessor.
     */
    @Override
    public final Context getContext() {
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

    /**
     * This accessor and the nine after it all return CommandEntitlementCondition and differ only
     * in the module method they call, so the compiler cannot catch a mix-up between them.
     */
    @Override
    public final CommandEntitlementCondition getWifiServiceEntitlement() {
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

    /**
     * The legal inject methods store this same Navigator in a local named featureFlags.
     */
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

    /**
     * Replaces both fields on each call, so injecting the same view twice leaves it with a new
     * presenter and a new helper. AlwaysDisabledCheck needs dev preferences and build
     * configuration, and both are checked before the controller is built.
     */
    @Override
    public final void inject(UriLoadWebView target) {
        target.presenter = new WebViewController(new AlwaysDisabledCheck(Preconditions.checkNotNull(this.module.getDevPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method")));
        // A fresh helper for the view itself; the presenter does not receive it.
        target.appLauncher = createClipboardHelper();
    }

    /**
     * Dependencies are resolved left to right: data source, service helper, then two objects
     * wrapping separate getContext calls. The first null among them aborts the call before the
     * presenter field changes.
     */
    @Override
    public final void inject(SendNavButtons sendNavButtons) {
        // LoginState and the string resolver are created fresh for this view on each
        // injection.
        sendNavButtons.presenter = new NavButtonsPresenter(Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"), new LoginState(Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable component method")), new ContextNameProvider(Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Router and region entitlement are each fetched twice. The single vehicleProvider is passed
     * twice, once inside EuropeDriverCountryCondition and once directly to
     * RecallAvailabilityCondition, so both conditions read the same current vehicle.
     */
    @Override
    public final void inject(CheckForRecallButton target) {
        target.presenter = new RecallCheckPresenter(Preconditions.checkNotNull(this.module.getRouter(), "Cannot return null from a non-@Nullable component method"), new RecallAvailabilityCondition(Preconditions.checkNotNull(this.module.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), new EuropeDriverCountryCondition(this.vehicleProvider), Preconditions.checkNotNull(this.module.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getRouter(), "Cannot return null from a non-@Nullable component method"), this.vehicleProvider), Preconditions.checkNotNull(this.module.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter gets the Optional fetched now, not vehicleProvider, so it keeps that one
     * immutable snapshot. Objects given vehicleProvider reread the vehicle on each get.
     */
    @Override
    public final void inject(CurrentVehicleMakeTextView target) {
        target.presenter = new VehicleMakePresenter(Preconditions.checkNotNull(this.module.getVehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Data source and locale provider are each requested twice, once for UnitSetResolver and once
     * for the presenter. Region config goes only to the resolver.
     */
    @Override
    public final void inject(CurrentSystemOfMeasureTextView target) {
        target.presenter = new MeasurementPresenter(Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), new UnitSetResolver(Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getLocaleProvider(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.module.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The auth manager is wrapped in FeatureGate2 and then OnStarSubscribedCondition before it
     * joins vehicleProvider and the data source. Only the resulting VehicleCommandSupport reaches
     * the factory.
     */
    @Override
    public final void inject(OnStarVehicleScopeHeader onStarVehicleScopeHeader) {
        // The presenter comes from PresenterContainerFactory rather than a constructor.
        // VehicleCommandSupport reads the vehicle lazily through vehicleProvider.
        onStarVehicleScopeHeader.presenterContainer = PresenterContainerFactory.create(new VehicleCommandSupport(this.vehicleProvider, new OnStarSubscribedCondition(new FeatureGate2(Preconditions.checkNotNull(this.module.getAuthManager(), "Cannot return null from a non-@Nullable component method"))), Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Sets no field directly. PermissionInjector.inject receives the instance and a helper from
     * PermissionHelper.create, so what gets assigned is decided there.
     */
    @Override
    public final void inject(VehicleScreen instance) {
        PermissionInjector.inject(instance, PermissionHelper.create(Preconditions.checkNotNull(this.module.getPermissionFacade(), "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public final void inject(RemoteLinkSunsetInfoBlock remoteLinkSunsetInfoBlock) {
        // The presenter gets a new ClipboardHelper plus three values checked from the module.
        remoteLinkSunsetInfoBlock.presenter = new BrandSunsetWarningHandler(Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), createClipboardHelper(), Preconditions.checkNotNull(this.module.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * All eight presenter arguments are resolved into locals before the presenter is built, so a
     * null module value throws before either fragment field is touched. For example, a null
     * context fails inside createEmailComposer and leaves presenter and appLauncher as they were.
     */
    @Override
    public final void injectLegalTerms(LegalTermsFragment instance) {
        EventBus eventBus = Preconditions.checkNotNull(this.module.getEventBus(), "Cannot return null from a non-@Nullable component method");
        AccountManager dataSource = Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method");
        // createEmailComposer on the next line builds its own repository, so the presenter and the
        // composer hold two separate LegalRepository instances built from the same inputs.
        LegalRepository legalRepository = createLegalRepository();
        EmailComposer emailComposer = createEmailComposer();
        LegalDocumentLabels createLegalDocumentLabels = createLegalDocumentLabels();
        StringResolver stringProvider = Preconditions.checkNotNull(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
        // Holds the Navigator from getRouter despite its name; it is the seventh presenter
        // argument.
        Navigator featureFlags = Preconditions.checkNotNull(this.module.getRouter(), "Cannot return null from a non-@Nullable component method");
        // Fetches the data source again through the module instead of reusing dataSource above,
        // and pairs it with the region config.
        ConnectionTypeCondition connectionTypeCondition = new ConnectionTypeCondition(Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"));
        instance.presenter = new LegalTermsPresenter(eventBus, dataSource, legalRepository, emailComposer, createLegalDocumentLabels, stringProvider, featureFlags, connectionTypeCondition);
        // Set after the presenter, from a third helper separate from the two inside emailComposer.
        // It makes its own getContext check.
        instance.appLauncher = createClipboardHelper();
    }

    /**
     * Same resolve-then-assign order as injectLegalTerms, but with five arguments. It needs no
     * data source, string provider or connection condition, and sets no appLauncher.
     */
    @Override
    public final void injectLegalDocument(LegalDocumentFragment instance) {
        LegalRepository legalRepository = createLegalRepository();
        // Builds another LegalRepository internally, so this presenter and its composer also hold
        // two different repositories.
        EmailComposer emailComposer = createEmailComposer();
        LegalDocumentLabels createLegalDocumentLabels = createLegalDocumentLabels();
        Navigator featureFlags = Preconditions.checkNotNull(this.module.getRouter(), "Cannot return null from a non-@Nullable component method");
        EventBus eventBus = Preconditions.checkNotNull(this.module.getEventBus(), "Cannot return null from a non-@Nullable component method");
        instance.presenter = new LegalDocumentPresenter(legalRepository, emailComposer, createLegalDocumentLabels, featureFlags, eventBus);
    }

    @Override
    public final void injectVehicleOwnership(VehicleOwnershipFragment instance) {
        // Values are checked in this order: data source, event bus, router, resource util, service
        // helper. The first null aborts before the presenter is assigned.
        instance.presenter = new VehicleOwnershipPresenter(Preconditions.checkNotNull(this.module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.module.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"));
    }
}
