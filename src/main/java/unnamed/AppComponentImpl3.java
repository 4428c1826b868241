/*
 * Implements JavaScriptInterfaceComponent as a child dependency-injection component over a
 * VehicleComponent2 parent. Most methods forward to the parent and reject a null result with
 * Dagger's Preconditions.checkNotNull. The inject methods fill fields of views, buttons and the
 * four JavaScript interface objects, building new presenters, conditions and helpers from parent
 * objects on each call. Only the selected vehicle and the selected account are shared across
 * injections: DoubleCheck memoizes each on first use. Other vehicle-dependent helpers hold
 * vehicleProvider, which asks the parent again on every get, and the constructor reads both
 * builder fields, so the builder must be filled first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import com.gm.energyassistant.datamodels.GeminiAccountJavaScriptInterface;
import com.gm.energyassistant.datamodels.GeminiAccountJavaScriptInterface_MembersInjector;
import com.gm.energyassistant.datamodels.GeminiAppJavaScriptInterface;
import com.gm.energyassistant.datamodels.GeminiAppJavaScriptInterface_MembersInjector;
import com.gm.energyassistant.datamodels.GeminiCallbacksJavaScriptInterface;
import com.gm.energyassistant.datamodels.GeminiCallbacksJavaScriptInterface_MembersInjector;
import com.gm.energyassistant.datamodels.GeminiVehicleJavaScriptInterface;
import com.gm.energyassistant.datamodels.GeminiVehicleJavaScriptInterface_MembersInjector;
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
import android.support.v4.app.NotificationManagerCompat;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import de.greenrobot.event.EventBus;
import com.google.common.base.Optional;

public final class AppComponentImpl3 implements JavaScriptInterfaceComponent {
    /**
     * Every accessor and inject method reads through this reference. It is set once in the
     * constructor. If the builder's parent was null, construction still succeeds, but the first
     * call that reads it throws NullPointerException.
     */
    private VehicleComponent2 parentComponent;
    /**
     * Used only in the constructor, as the input to the selected-vehicle and selected-account
     * factories. Nothing else in this class reads it afterwards.
     */
    private DataSourceProvider dataSourceProvider;
    /**
     * Memoized by DoubleCheck, so SelectedVehicleFactory runs at most once per component, on the
     * first get() from an interface injection rather than at construction.
     */
    private Provider<Vehicle> selectedVehicleProvider;
    /**
     * Memoized like selectedVehicleProvider. The app and account interfaces both read it, so
     * whichever is injected first fixes the account both receive.
     */
    private Provider<Account> selectedAccountProvider;
    /**
     * Passed by reference into several conditions and checkers, so they look the vehicle up
     * through the parent each time they call get(), unlike the memoized selectedVehicleProvider.
     */
    private VehicleProvider vehicleProvider;

    /**
     * Carries the two inputs the component constructor reads: the parent and the module used by
     * the selected-vehicle and selected-account factories. Its fields are package-private and
     * written directly, and newBuilder() returns one with both still null.
     */
    public static final class AppComponentBuilder {
        VehicleComponent2 parentComponent;
        JavaScriptInterfaceModule module;

        /**
         * The byte argument is ignored and only picks this overload. That gives package code a way
         * to create a builder while the no-argument constructor stays private; newBuilder passes
         * 0.
         */
        AppComponentBuilder(byte b) {
            this();
        }

        private AppComponentBuilder() {
        }
    }

    /** Supplies the parent component's data source. */
    static final class DataSourceProvider implements Provider {
        /**
         * The same parent the component holds. get() reads it on every call, so nothing is cached
         * here.
         */
        private final VehicleComponent2 parentComponent;

        DataSourceProvider(VehicleComponent2 appComponent2) {
            this.parentComponent = appComponent2;
        }

        @Override
        public final Object get() {
            // Asks the parent on each call and casts the result to AccountManager. Because
            // Provider is raw here, callers receive Object. A null from the parent throws
            // NullPointerException with the shared message.
            return (AccountManager) Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /** Supplies the parent component's current vehicle. */
    static final class VehicleProvider implements Provider {
        /**
         * Kept so that each get() can ask the parent again for the current vehicle.
         */
        private final VehicleComponent2 parentComponent;

        VehicleProvider(VehicleComponent2 appComponent2) {
            this.parentComponent = appComponent2;
        }

        @Override
        public final Object get() {
            // Returns the parent's Optional as is. The Optional itself must be non-null, but it
            // may be absent, and each call can yield a different value if the parent's answer
            // changes.
            return (Optional<Vehicle>) Preconditions.checkNotNull(this.parentComponent.getVehicle(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Like the builder's byte overload, the byte is ignored and only selects this constructor,
     * which forwards to the private one.
     */
    AppComponentImpl3(AppComponentBuilder b, byte unused) {
        this(b);
    }

    /**
     * The order matters: dataSourceProvider must exist before the two factories are built, because
     * both receive it. Swapping those lines would hand the factories a null provider.
     */
    private AppComponentImpl3(AppComponentBuilder b) {
        this.parentComponent = b.parentComponent;
        this.vehicleProvider = new VehicleProvider(b.parentComponent);
        this.dataSourceProvider = new DataSourceProvider(b.parentComponent);
        // The selected vehicle is wrapped in DoubleCheck.provider, so the first value produced is reused
        // for the life of this component. Every JavaScript interface injected here therefore sees
        // the same vehicle object, even if the parent's current vehicle changes afterwards. Code
        // that needs the live value uses vehicleProvider instead.
        this.selectedVehicleProvider = DoubleCheck.provider(new SelectedVehicleFactory(b.module, this.dataSourceProvider));
        this.selectedAccountProvider = DoubleCheck.provider(new SelectedAccountFactory(b.module, this.dataSourceProvider));
    }

    /**
     * Returns an empty builder. Both fields must be set before the builder reaches the component
     * constructor.
     */
    public static AppComponentBuilder newBuilder() {
        return new AppComponentBuilder((byte) 0);
    }

    /**
     * Like every accessor below except one, this forwards to the parent on each call and throws
     * NullPointerException carrying the shared message when the parent returns null. The object is
     * returned unchanged, with no caching in this class.
     */
    @Override
    public final SubscriberService getAccountDataSource() {
        return Preconditions.checkNotNull(this.parentComponent.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Application getApplication() {
        return Preconditions.checkNotNull(this.parentComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DemoMode getAuthManager() {
        // Besides being exposed here, the parent's getAuthManager() is requested again by every
        // FeatureGate2 built in authManagerHelper().
        return Preconditions.checkNotNull(this.parentComponent.getAuthManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AccountRepository getAuthVault() {
        // Also requested directly by the app interface injection, which receives the parent's
        // value rather than the result of this method.
        return Preconditions.checkNotNull(this.parentComponent.getAuthVault(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto() {
        return Preconditions.checkNotNull(this.parentComponent.getSecureKeyChainBackedCrypto(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleVehicleDataHandler getBleVehicleDataHandler() {
        return Preconditions.checkNotNull(this.parentComponent.getBleVehicleDataHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BrandState getBuildConfiguration() {
        return Preconditions.checkNotNull(this.parentComponent.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CacheStore getCachedDataSource() {
        return Preconditions.checkNotNull(this.parentComponent.getCachedDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Both this method and dataSourceProvider.get() end up calling
     * parentComponent.getDataSource(). This one returns the typed value, while the provider
     * returns Object after a cast.
     */
    @Override
    public final AccountManager getDataSource() {
        return Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ThemeProvider defaultThemeProvider() {
        return Preconditions.checkNotNull(this.parentComponent.defaultThemeProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final EventBus getEventBus() {
        return Preconditions.checkNotNull(this.parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig2 getDeviceIdProvider() {
        return Preconditions.checkNotNull(this.parentComponent.getDeviceIdProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This is the only accessor that skips checkNotNull, so a null id from the parent reaches the
     * caller unchanged instead of throwing.
     */
    @Override
    public final String getFacebookAppId() {
        return this.parentComponent.getFacebookAppId();
    }

    @Override
    public final String getEquipKey() {
        return Preconditions.checkNotNull(this.parentComponent.getEquipKey(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final NotificationPresenter getGeminiNotificationManager() {
        return Preconditions.checkNotNull(this.parentComponent.getGeminiNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager2 getGateKeeperUtil() {
        return Preconditions.checkNotNull(this.parentComponent.getGateKeeperUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager getGateKeeper() {
        return Preconditions.checkNotNull(this.parentComponent.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Account and device locales come from two separate parent methods, and nothing in this class
     * relates one to the other. Each is null-checked on its own.
     */
    @Override
    public final Locale getAccountLocale() {
        return Preconditions.checkNotNull(this.parentComponent.getAccountLocale(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getDeviceLocale() {
        return Preconditions.checkNotNull(this.parentComponent.getDeviceLocale(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LogonService getLogonService() {
        return Preconditions.checkNotNull(this.parentComponent.getLogonService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final FanOutListener getLogoffService() {
        return Preconditions.checkNotNull(this.parentComponent.getLogoffService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Config getOCSDKConfig() {
        return Preconditions.checkNotNull(this.parentComponent.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final OkHttpClient getOkHttpClient() {
        return Preconditions.checkNotNull(this.parentComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The vehicle interface injection requests this helper from the parent twice, once for each
     * propulsion checker it builds.
     */
    @Override
    public final PropulsionTypeHelper getPropulsionTypeHelper() {
        return Preconditions.checkNotNull(this.parentComponent.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionCountryConfigUtil getRegionCountryConfigUtil() {
        return Preconditions.checkNotNull(this.parentComponent.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig getTelenavSDKConfig() {
        return Preconditions.checkNotNull(this.parentComponent.getTelenavSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final HttpClientProvider getServiceCacheUtil() {
        return Preconditions.checkNotNull(this.parentComponent.getServiceCacheUtil(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The selected and default configurations share the Brand type but come from different parent
     * methods, so a caller picks between them only by method name.
     */
    @Override
    public final Brand getSelectedServiceSDKConfig() {
        return Preconditions.checkNotNull(this.parentComponent.getSelectedServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Brand getDefaultServiceSDKConfig() {
        return Preconditions.checkNotNull(this.parentComponent.getDefaultServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The account interface injection passes the parent's task runner into TermsNavigator.
     */
    @Override
    public final Executor getTaskRunner() {
        return Preconditions.checkNotNull(this.parentComponent.getTaskRunner(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitConverter getUnitConversionUtil() {
        return Preconditions.checkNotNull(this.parentComponent.getUnitConversionUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
        return Preconditions.checkNotNull(this.parentComponent.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VehicleServiceLauncher vehicleServiceHelper() {
        return Preconditions.checkNotNull(this.parentComponent.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChargeSettingsBundle getThemeResolver() {
        return Preconditions.checkNotNull(this.parentComponent.getThemeResolver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VehicleDataService getVehicleDataSource() {
        return Preconditions.checkNotNull(this.parentComponent.getVehicleDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEventDispatcher getVehicleCommandEventHandler() {
        return Preconditions.checkNotNull(this.parentComponent.getVehicleCommandEventHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionResolver getRegionEntitlement() {
        return Preconditions.checkNotNull(this.parentComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SmartAlertController getSmartAlertController() {
        return Preconditions.checkNotNull(this.parentComponent.getSmartAlertController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppShortcutManager getAppShortcutManager() {
        return Preconditions.checkNotNull(this.parentComponent.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppSettings getDevPreferences() {
        return Preconditions.checkNotNull(this.parentComponent.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SmartDriverConfig getSystemClockFacade() {
        return Preconditions.checkNotNull(this.parentComponent.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CmsSdk getCmsSdk() {
        return Preconditions.checkNotNull(this.parentComponent.getCmsSdk(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppLinkManager getAppLinkManager() {
        return Preconditions.checkNotNull(this.parentComponent.getAppLinkManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SortedViewList getAlertTrayModel() {
        return Preconditions.checkNotNull(this.parentComponent.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final NotificationManagerCompat getNotificationManagerCompat() {
        return Preconditions.checkNotNull(this.parentComponent.getNotificationManagerCompat(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthSdkCreator getAuthSdkCreator() {
        return Preconditions.checkNotNull(this.parentComponent.getAuthSdkCreator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ApiClientFactory getAppSdkConfigInitializer() {
        return Preconditions.checkNotNull(this.parentComponent.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The two PreferenceStore accessors share a type and differ only in which parent method they
     * call. Mixing them up would still compile.
     */
    @Override
    public final PreferenceStore getDefaultSharedPreferenceFacade() {
        return Preconditions.checkNotNull(this.parentComponent.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PreferenceStore getOmnibusSharedPreferenceFacade() {
        return Preconditions.checkNotNull(this.parentComponent.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LocaleResolver3 getLocaleProvider() {
        return Preconditions.checkNotNull(this.parentComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The returned Optional must be non-null but may be absent, so callers still need to check
     * presence before reading a vehicle.
     */
    @Override
    public final Optional<Vehicle> getVehicle() {
        return Preconditions.checkNotNull(this.parentComponent.getVehicle(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The check rejects only a null list. An empty list passes and is returned as is.
     */
    @Override
    public final List<? extends Vehicle> vehicles() {
        return Preconditions.checkNotNull(this.parentComponent.vehicles(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final StringResolver getResourceUtil() {
        return Preconditions.checkNotNull(this.parentComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The context is requested from the parent by most inject methods and by androidSystemUtil(),
     * sometimes several times in one injection.
     */
    @Override
    public final Context getContext() {
        return Preconditions.checkNotNull(this.parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SetGuard getEventBusRegistration() {
        return Preconditions.checkNotNull(this.parentComponent.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CountryConfigUtil getCountryConfigUtil() {
        return Preconditions.checkNotNull(this.parentComponent.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The ten CommandEntitlementCondition accessors from here on share one return type. Only the
     * method name selects which parent condition is returned, so swapping two calls would compile
     * without complaint.
     */
    @Override
    public final CommandEntitlementCondition getWifiServiceEntitlement() {
        return Preconditions.checkNotNull(this.parentComponent.getWifiServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getTheftServiceEntitlement() {
        return Preconditions.checkNotNull(this.parentComponent.getTheftServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticReportsServiceEntitlement() {
        return Preconditions.checkNotNull(this.parentComponent.getDiagnosticReportsServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticAlertServiceEntitlement() {
        return Preconditions.checkNotNull(this.parentComponent.getDiagnosticAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getProactiveAlertServiceEntitlement() {
        return Preconditions.checkNotNull(this.parentComponent.getProactiveAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getDealerMaintenanceServiceEntitlement() {
        return Preconditions.checkNotNull(this.parentComponent.getDealerMaintenanceServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvChargeAbortEntitlement() {
        return Preconditions.checkNotNull(this.parentComponent.getEvChargeAbortEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvChargeCompleteEntitlement() {
        return Preconditions.checkNotNull(this.parentComponent.getEvChargeCompleteEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvPluginReminderEntitlement() {
        return Preconditions.checkNotNull(this.parentComponent.getEvPluginReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvWeatherReminderEntitlement() {
        return Preconditions.checkNotNull(this.parentComponent.getEvWeatherReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The recall button injection requests the router from the parent twice, once for the
     * presenter and once for RecallAvailabilityCondition.
     */
    @Override
    public final Navigator getRouter() {
        return Preconditions.checkNotNull(this.parentComponent.getRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BroadcastManager getBroadcastManager() {
        return Preconditions.checkNotNull(this.parentComponent.getBroadcastManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final QuickViewCallbacks getQuickViewController() {
        return Preconditions.checkNotNull(this.parentComponent.getQuickViewController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LayoutInflater getLayoutInflater() {
        return Preconditions.checkNotNull(this.parentComponent.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SmrfVehicleQuery getBleDataHelper() {
        return Preconditions.checkNotNull(this.parentComponent.getBleDataHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandServiceLauncher getBleCommandServiceHelper() {
        return Preconditions.checkNotNull(this.parentComponent.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PairingServiceLauncher getBleConnectServiceHelper() {
        return Preconditions.checkNotNull(this.parentComponent.getBleConnectServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BluetoothBroadcastReceiver getBluetoothBroadcastReceiver() {
        return Preconditions.checkNotNull(this.parentComponent.getBluetoothBroadcastReceiver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleRequestStore getBleDatasource() {
        return Preconditions.checkNotNull(this.parentComponent.getBleDatasource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleRequestFactory getBleCommandHelper() {
        return Preconditions.checkNotNull(this.parentComponent.getBleCommandHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChargeRateSettings getVehicleFacade() {
        return Preconditions.checkNotNull(this.parentComponent.getVehicleFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VariantDataSource getVariantDataSource() {
        return Preconditions.checkNotNull(this.parentComponent.getVariantDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final TimeFormatter getStringFormatterUtil() {
        return Preconditions.checkNotNull(this.parentComponent.getStringFormatterUtil(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The permission view injection reads the facade straight from the parent rather than through
     * this method.
     */
    @Override
    public final PermissionGateway getPermissionFacade() {
        return Preconditions.checkNotNull(this.parentComponent.getPermissionFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final FavoriteDealers preferredDealerFacade() {
        return Preconditions.checkNotNull(this.parentComponent.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DisplayResourceUtil getDisplayResourceUtil() {
        return Preconditions.checkNotNull(this.parentComponent.getDisplayResourceUtil(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * dataDelegate() requests this cache from the parent each time it builds a DiagnosticsReader.
     */
    @Override
    public final DiagnosticsCache getVehicleDiagnosticsCache() {
        return Preconditions.checkNotNull(this.parentComponent.getVehicleDiagnosticsCache(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SunsetWarningDialog getRemoteLinkSunsetUtil() {
        return Preconditions.checkNotNull(this.parentComponent.getRemoteLinkSunsetUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChannelSubscriptionCommand getIdeNotificationPreferenceHandler() {
        return Preconditions.checkNotNull(this.parentComponent.getIdeNotificationPreferenceHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DigitalAssetSearchSdk getDigitalAssetSearchSdk() {
        return Preconditions.checkNotNull(this.parentComponent.getDigitalAssetSearchSdk(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each injection builds a new WebViewController around an AlwaysDisabledCheck made from the
     * dev preferences and build configuration. Both must be non-null, or the view's fields stay
     * unset.
     */
    @Override
    public final void inject(UriLoadWebView uriLoadWebView) {
        uriLoadWebView.presenter = new WebViewController(new AlwaysDisabledCheck(Preconditions.checkNotNull(this.parentComponent.getDevPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method")));
        // androidSystemUtil() builds a new ClipboardHelper over the parent context, so each web
        // view gets its own.
        uriLoadWebView.appLauncher = androidSystemUtil();
    }

    /**
     * The data source and the vehicle service helper are also requested from the parent. All
     * arguments are evaluated before the assignment, so a null from any of them throws and leaves
     * the existing presenter field untouched.
     */
    @Override
    public final void inject(SendNavButtons sendNavButtons) {
        // The context is requested twice, once for LoginState and once for SendNavLauncher.
        // Each view gets its own presenter.
        sendNavButtons.presenter = new NavButtonsPresenter(Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"), new LoginState(Preconditions.checkNotNull(this.parentComponent.getContext(), "Cannot return null from a non-@Nullable component method")), new SendNavLauncher(Preconditions.checkNotNull(this.parentComponent.getContext(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * The router and the region entitlement are each requested twice, and vehicleProvider is
     * shared by RecallAvailabilityCondition and EuropeDriverCountryCondition. Both conditions
     * therefore read the vehicle through the parent when they ask, rather than at injection time.
     */
    @Override
    public final void inject(CheckForRecallButton checkForRecallButton) {
        checkForRecallButton.presenter = new RecallButtonPresenter(Preconditions.checkNotNull(this.parentComponent.getRouter(), "Cannot return null from a non-@Nullable component method"), new RecallAvailabilityCondition(Preconditions.checkNotNull(this.parentComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), new EuropeDriverCountryCondition(this.vehicleProvider), Preconditions.checkNotNull(this.parentComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.getRouter(), "Cannot return null from a non-@Nullable component method"), this.vehicleProvider), Preconditions.checkNotNull(this.parentComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Unlike the recall button, this presenter receives the Optional returned by one getVehicle()
     * call at injection time, not a provider, so it holds that Optional rather than looking the
     * vehicle up again.
     */
    @Override
    public final void inject(CurrentVehicleMakeTextView currentVehicleMakeTextView) {
        currentVehicleMakeTextView.presenter = new VehicleMakePresenter(Preconditions.checkNotNull(this.parentComponent.getVehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The data source and the locale provider are each requested twice: once for the presenter and
     * once for the new UnitSetResolver, which also takes the region country config. A null from
     * any of them aborts before the assignment.
     */
    @Override
    public final void inject(CurrentSystemOfMeasureTextView currentSystemOfMeasureTextView) {
        currentSystemOfMeasureTextView.presenter = new MeasurementPresenter(Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), new UnitSetResolver(Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.parentComponent.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Building the entitlement helper requests the auth manager once and the data source once from
     * the parent, as shown in onStarVehicleEntitlement() below.
     */
    @Override
    public final void inject(OnStarVehicleScopeHeader onStarVehicleScopeHeader) {
        // The header gets a container around a newly built VehicleCommandSupport, which is not shared
        // with other views.
        onStarVehicleScopeHeader.presenterContainer = PresenterContainerFactory.create(onStarVehicleEntitlement());
    }

    @Override
    public final void inject(VehicleScreen permissionHandlingView) {
        // The view and a helper created from the parent's permission facade are handed to
        // PermissionInjector.inject, instead of a field being assigned here.
        PermissionInjector.inject(permissionHandlingView, PermissionHelper.create(Preconditions.checkNotNull(this.parentComponent.getPermissionFacade(), "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public final void inject(RemoteLinkSunsetInfoBlock remoteLinkSunsetInfoBlock) {
        // The presenter gets the data source, the resource util, the country config and a new
        // ClipboardHelper, so two info blocks never share a clipboard helper.
        remoteLinkSunsetInfoBlock.presenter = new BrandSunsetWarningHandler(Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), androidSystemUtil(), Preconditions.checkNotNull(this.parentComponent.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The first injection of any interface that reads selectedVehicleProvider triggers
     * SelectedVehicleFactory. Later app, callbacks or vehicle injections receive that same vehicle
     * object.
     */
    @Override
    public final void injectGeminiAppInterface(GeminiAppJavaScriptInterface geminiAppJavaScriptInterface) {
        // The vehicle is read before the account, so if both factories are still unused, the
        // vehicle factory runs first.
        GeminiAppJavaScriptInterface_MembersInjector.injectSelectedVehicle(geminiAppJavaScriptInterface, this.selectedVehicleProvider.get());
        GeminiAppJavaScriptInterface_MembersInjector.injectBleDataHelper(geminiAppJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getBleDataHelper(), "Cannot return null from a non-@Nullable component method"));
        GeminiAppJavaScriptInterface_MembersInjector.injectContext(geminiAppJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        GeminiAppJavaScriptInterface_MembersInjector.injectAndroidSystemUtil(geminiAppJavaScriptInterface, androidSystemUtil());
        GeminiAppJavaScriptInterface_MembersInjector.injectGeminiNotificationManager(geminiAppJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getGeminiNotificationManager(), "Cannot return null from a non-@Nullable component method"));
        GeminiAppJavaScriptInterface_MembersInjector.injectEventBus(geminiAppJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        // A new LocationTracker over the context and locale provider is wrapped in a new
        // LocationFinder on every injection, so no two app interfaces share location state.
        GeminiAppJavaScriptInterface_MembersInjector.injectLocationFinder(geminiAppJavaScriptInterface, new LocationFinder(new LocationTracker(Preconditions.checkNotNull(this.parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"))));
        // This is the memoized account, the same instance the account interface receives.
        GeminiAppJavaScriptInterface_MembersInjector.injectSelectedAccount(geminiAppJavaScriptInterface, this.selectedAccountProvider.get());
        GeminiAppJavaScriptInterface_MembersInjector.injectAuthVault(geminiAppJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getAuthVault(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The context, the memoized account and the event bus are injected first. A null from any
     * later parent call stops the method part way, leaving the earlier fields already set.
     */
    @Override
    public final void injectGeminiAccountInterface(GeminiAccountJavaScriptInterface geminiAccountJavaScriptInterface) {
        GeminiAccountJavaScriptInterface_MembersInjector.injectContext(geminiAccountJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        // The same account instance the app interface receives, whichever of the two was injected
        // first.
        GeminiAccountJavaScriptInterface_MembersInjector.injectSelectedAccount(geminiAccountJavaScriptInterface, this.selectedAccountProvider.get());
        GeminiAccountJavaScriptInterface_MembersInjector.injectEventBus(geminiAccountJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        // The nested graph is rebuilt on every injection. authManagerHelperWrapper() is called
        // twice, so TermsNavigator and PreferencesRefresher each hold their own OnStarSubscribedCondition.
        // OwnerCenterCondition gets a third FeatureGate2 of its own. getDataSource(),
        // getRegionEntitlement() and getEventBus() are each requested several times, so each
        // request must return non-null.
        GeminiAccountJavaScriptInterface_MembersInjector.injectAccountInfoHelperFacade(geminiAccountJavaScriptInterface, new PreferencesRefresher(new TermsNavigator(Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), new DealerPreferences(Preconditions.checkNotNull(this.parentComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.parentComponent.getGateKeeper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"), new TermsCallbacks(), new SdkConfigGroup(Preconditions.checkNotNull(this.parentComponent.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.parentComponent.getTaskRunner(), "Cannot return null from a non-@Nullable component method"), authManagerHelperWrapper()), new EnrollWaitNavigator(Preconditions.checkNotNull(this.parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method")), authManagerHelperWrapper(), new OwnerCenterCondition(authManagerHelper()), Preconditions.checkNotNull(this.parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method")));
        // This is the fourth getDataSource() request in this method, after TermsNavigator,
        // DealerPreferences and EnrollWaitNavigator. The persisted source is the parent's value,
        // not a copy made here.
        GeminiAccountJavaScriptInterface_MembersInjector.injectPersistedDataSource(geminiAccountJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The vehicle injected here is the memoized one, shared with the app and vehicle interfaces.
     * The data delegate, by contrast, is new for each injection.
     */
    @Override
    public final void injectGeminiCallbacksInterface(GeminiCallbacksJavaScriptInterface geminiCallbacksJavaScriptInterface) {
        GeminiCallbacksJavaScriptInterface_MembersInjector.injectVehicle(geminiCallbacksJavaScriptInterface, this.selectedVehicleProvider.get());
        GeminiCallbacksJavaScriptInterface_MembersInjector.injectEventBus(geminiCallbacksJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        GeminiCallbacksJavaScriptInterface_MembersInjector.injectContext(geminiCallbacksJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        // Each call builds a new DiagnosticsReader, so this interface does not share it with the
        // vehicle interface.
        GeminiCallbacksJavaScriptInterface_MembersInjector.injectDataDelegate(geminiCallbacksJavaScriptInterface, dataDelegate());
        // The data source is requested directly from the parent, separately from the request made
        // inside dataDelegate().
        GeminiCallbacksJavaScriptInterface_MembersInjector.injectPersistedDataSource(geminiCallbacksJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The vehicle object is memoized, but every entitlement and condition built here is new. One
     * injection requests the auth manager three times: once at the entitlement injection, and
     * twice inside the navigation entitlement (its own entitlement helper and
     * LocationSupportedCondition).
     */
    @Override
    public final void injectGeminiVehicleInterface(GeminiVehicleJavaScriptInterface geminiVehicleJavaScriptInterface) {
        GeminiVehicleJavaScriptInterface_MembersInjector.injectSelectedVehicle(geminiVehicleJavaScriptInterface, this.selectedVehicleProvider.get());
        GeminiVehicleJavaScriptInterface_MembersInjector.injectVehicleServiceHelper(geminiVehicleJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"));
        GeminiVehicleJavaScriptInterface_MembersInjector.injectEventBus(geminiVehicleJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        // This is a separate DiagnosticsReader from the callbacks interface's, built by the same
        // helper.
        GeminiVehicleJavaScriptInterface_MembersInjector.injectDataDelegate(geminiVehicleJavaScriptInterface, dataDelegate());
        // This entitlement instance is separate from the one built again for
        // NavigationEntitlementCondition below. The two do not share state, though both read the
        // vehicle through vehicleProvider.
        GeminiVehicleJavaScriptInterface_MembersInjector.injectOnStarVehicleEntitlement(geminiVehicleJavaScriptInterface, onStarVehicleEntitlement());
        GeminiVehicleJavaScriptInterface_MembersInjector.injectBleDataHelper(geminiVehicleJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getBleDataHelper(), "Cannot return null from a non-@Nullable component method"));
        GeminiVehicleJavaScriptInterface_MembersInjector.injectPersistedDataSource(geminiVehicleJavaScriptInterface, Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        // ElectrifiedPropulsionChecker and PropulsionTypeChecker each get vehicleProvider and
        // their own request for the propulsion helper. BoltEvCondition wraps the second checker,
        // and all four conditions look the vehicle up at the time they are queried.
        GeminiVehicleJavaScriptInterface_MembersInjector.injectNavigationServiceEntitlement(geminiVehicleJavaScriptInterface, new NavigationEntitlementCondition(onStarVehicleEntitlement(), new ElectrifiedPropulsionChecker(this.vehicleProvider, Preconditions.checkNotNull(this.parentComponent.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method")), new LocationSupportedCondition(this.vehicleProvider, authManagerHelperWrapper()), new BoltEvCondition(new PropulsionTypeChecker(this.vehicleProvider, Preconditions.checkNotNull(this.parentComponent.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method")))));
    }

    /**
     * This builds a new DiagnosticsReader on each call with no caching. Both the data source and the
     * diagnostics cache must be non-null.
     */
    private DiagnosticsReader dataDelegate() {
        // The arguments are evaluated left to right, so a null data source throws before the
        // diagnostics cache is ever requested.
        return new DiagnosticsReader(Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.parentComponent.getVehicleDiagnosticsCache(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Creates a new ClipboardHelper over the parent context on each call. The web view, the sunset
     * info block and the app interface each get a distinct one.
     */
    private ClipboardHelper androidSystemUtil() {
        return new ClipboardHelper(Preconditions.checkNotNull(this.parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call yields a new VehicleCommandSupport. It keeps vehicleProvider, so it sees the current
     * vehicle when queried.
     */
    private VehicleCommandSupport onStarVehicleEntitlement() {
        // Each call builds one OnStarSubscribedCondition, which requests the auth manager before
        // the data source, so a null auth manager throws first.
        return new VehicleCommandSupport(this.vehicleProvider, authManagerHelperWrapper(), Preconditions.checkNotNull(this.parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call yields a new OnStarSubscribedCondition around a new FeatureGate2. Two calls never share an
     * instance.
     */
    private OnStarSubscribedCondition authManagerHelperWrapper() {
        return new OnStarSubscribedCondition(authManagerHelper());
    }

    private FeatureGate2 authManagerHelper() {
        // Requests the auth manager from the parent on each call. It is reached through
        // authManagerHelperWrapper() and directly from the account interface injection for
        // OwnerCenterCondition.
        return new FeatureGate2(Preconditions.checkNotNull(this.parentComponent.getAuthManager(), "Cannot return null from a non-@Nullable component method"));
    }
}
