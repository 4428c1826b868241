/*
 * Assembles the service-visit dependencies on top of a parent VehicleComponent2 and hands them to
 * views. The constructor wraps several parent getters in small Provider classes that re-read the
 * parent on every get(). It then feeds four of them into a ServiceVisitManagerFactory memoized by
 * DoubleCheck, so the status tracker, info block and detail view injections share one manager.
 * Most public getters forward straight to the parent and turn a null result into a
 * NullPointerException carrying the message repeated throughout. The inject methods build new
 * presenters and helpers on each call and write them into the target view's fields. The Builder's
 * appComponent must be set before construction, since every path reads that parent.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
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
import com.gm.plugin.servicevisit.ui.fullscreen.detailview.ServiceVisitDetailDataView;
import com.gm.plugin.servicevisit.ui.fullscreen.statusTracker.ServiceVisitStatusTrackerInfoBlock;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.Locale;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.common.base.Optional;
import de.greenrobot.event.EventBus;

public final class ServiceVisitComponent
implements ServiceVisitComponentApi {
    /**
     * Parent component that every getter, provider and inject method reads from; assigned once in
     * the constructor and never reassigned afterwards.
     */
    private VehicleComponent2 appComponent;
    /**
     * Resolves the parent's Optional<Vehicle> on each get(), so helpers and conditions handed this
     * provider see the vehicle at the time they ask, not a value fixed at injection time.
     */
    private VehicleProvider vehicleProvider;
    private AppSdkConfigInitializerProvider appSdkConfigInitializerProvider;
    /**
     * Base-URL source for the shared manager, built over appSdkConfigInitializerProvider rather
     * than over the parent directly.
     */
    private ServiceVisitBaseUrlProvider repository;
    private DataSourceProvider dataSourceProvider;
    private GateKeeperProvider gateKeeperProvider;
    private TaskRunnerProvider taskRunnerProvider;
    /**
     * After the first get() builds the manager, every later get() returns that same
     * ServiceVisitManager.
     */
    private Provider<ServiceVisitManager> serviceVisitModelProvider;

    /**
     * Package-visible entry point used by ServiceVisitPlugin; the byte argument is ignored and
     * only separates this signature from the private constructor, which cannot be called from
     * outside the class.
     */
    ServiceVisitComponent(Builder builder, byte by) {
        this(builder);
    }

    /**
     * The nested provider classes created here only store the parent reference, so a null from one
     * of those parent getters surfaces when their get() is called, not while this constructor
     * runs.
     */
    private ServiceVisitComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.vehicleProvider = new VehicleProvider(builder.appComponent);
        this.appSdkConfigInitializerProvider = new AppSdkConfigInitializerProvider(builder.appComponent);
        // Needs appSdkConfigInitializerProvider from the previous statement; swapping the two
        // would pass null into ServiceVisitBaseUrlProvider.
        this.repository = new ServiceVisitBaseUrlProvider(this.appSdkConfigInitializerProvider);
        this.dataSourceProvider = new DataSourceProvider(builder.appComponent);
        this.gateKeeperProvider = new GateKeeperProvider(builder.appComponent);
        // Last of the four providers the manager factory consumes; all four must be assigned
        // before that factory is created, otherwise it would capture null fields.
        this.taskRunnerProvider = new TaskRunnerProvider(builder.appComponent);
        // One shared manager instance for the lifetime of this component
        this.serviceVisitModelProvider = DoubleCheck.provider(new ServiceVisitManagerFactory(this.repository, this.dataSourceProvider, this.gateKeeperProvider, this.taskRunnerProvider));
    }

    /**
     * Adapts the parent's getAppSdkConfigInitializer() to the raw Provider interface for
     * ServiceVisitBaseUrlProvider; get() queries the parent on every call, caches nothing, and
     * throws NullPointerException if the parent returns null.
     */
    static final class AppSdkConfigInitializerProvider
    implements Provider {
        private final VehicleComponent2 appComponent;

        AppSdkConfigInitializerProvider(VehicleComponent2 vehicleComponent2) {
            this.appComponent = vehicleComponent2;
        }

        public final Object get() {
            return Preconditions.checkNotNull(this.appComponent.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holder for the single parent dependency; there is no build method, so callers assign
     * appComponent directly and pass the builder to the package-visible component constructor,
     * which copies the field without checking it for null.
     */
    public static final class Builder {
        VehicleComponent2 appComponent;

        private Builder() {
        }

        /**
         * Package-visible counterpart of the private no-arg constructor, reached through
         * builder(); the byte value is unused.
         */
        Builder(byte by) {
            this();
        }
    }

    /**
     * Same pattern as the other providers, for the parent's data source; it feeds
     * ServiceVisitManagerFactory, while createVisitHelper and the inject methods read the data
     * source from the parent directly.
     */
    static final class DataSourceProvider
    implements Provider {
        private final VehicleComponent2 appComponent;

        DataSourceProvider(VehicleComponent2 vehicleComponent2) {
            this.appComponent = vehicleComponent2;
        }

        public final Object get() {
            return Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Parent gate keeper wrapped as a Provider for ServiceVisitManagerFactory; each get() re-reads
     * the parent and rejects null.
     */
    static final class GateKeeperProvider
    implements Provider {
        private final VehicleComponent2 appComponent;

        GateKeeperProvider(VehicleComponent2 vehicleComponent2) {
            this.appComponent = vehicleComponent2;
        }

        public final Object get() {
            return Preconditions.checkNotNull(this.appComponent.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Parent task runner wrapped as a Provider, the fourth input of ServiceVisitManagerFactory;
     * like the others it re-reads the parent per get().
     */
    static final class TaskRunnerProvider
    implements Provider {
        private final VehicleComponent2 appComponent;

        TaskRunnerProvider(VehicleComponent2 vehicleComponent2) {
            this.appComponent = vehicleComponent2;
        }

        public final Object get() {
            return Preconditions.checkNotNull(this.appComponent.getTaskRunner(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps the parent's getVehicle(); the value is an Optional, so the null check only rejects a
     * missing Optional, while no vehicle still comes through as an empty Optional.
     */
    static final class VehicleProvider
    implements Provider {
        private final VehicleComponent2 appComponent;

        VehicleProvider(VehicleComponent2 vehicleComponent2) {
            this.appComponent = vehicleComponent2;
        }

        public final Object get() {
            return Preconditions.checkNotNull(this.appComponent.getVehicle(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns a builder whose appComponent is still null; it has to be assigned before the builder
     * reaches the component constructor.
     */
    public static Builder builder() {
        return new Builder((byte) 0);
    }

    /**
     * Builds a new IntentHelper on each call around the parent's context, so the web view and the
     * sunset info block each receive their own instance.
     */
    private IntentHelper createContextHelper() {
        return new IntentHelper(Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Creates a new ServiceVisitHelper per call: the data source is fetched and null-checked now,
     * whereas the vehicle goes in as vehicleProvider, not as a resolved value. Each service-visit
     * presenter therefore gets its own helper while sharing the one manager.
     */
    private ServiceVisitHelper createVisitHelper() {
        return new ServiceVisitHelper(Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), this.vehicleProvider, new ServiceVisitUtil());
    }

    /**
     * Forwards to the parent on every call with no caching; like the getters below, a null from
     * the parent becomes a NullPointerException with the fixed message instead of reaching the
     * caller.
     */
    @Override
    public final SubscriberService getAccountDataSource() {
        return Preconditions.checkNotNull(this.appComponent.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Application getApplication() {
        return Preconditions.checkNotNull(this.appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppLinkManager getAppLinkManager() {
        return Preconditions.checkNotNull(this.appComponent.getAppLinkManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppShortcutManager getAppShortcutManager() {
        return Preconditions.checkNotNull(this.appComponent.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DemoMode getAuthManager() {
        return Preconditions.checkNotNull(this.appComponent.getAuthManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthSdkCreator getAuthSdkCreator() {
        return Preconditions.checkNotNull(this.appComponent.getAuthSdkCreator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AccountRepository getAuthVault() {
        return Preconditions.checkNotNull(this.appComponent.getAuthVault(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto() {
        return Preconditions.checkNotNull(this.appComponent.getSecureKeyChainBackedCrypto(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SunsetWarningDialog getRemoteLinkSunsetUtil() {
        return Preconditions.checkNotNull(this.appComponent.getRemoteLinkSunsetUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CmsSdk getCmsSdk() {
        return Preconditions.checkNotNull(this.appComponent.getCmsSdk(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SmartAlertController getSmartAlertController() {
        return Preconditions.checkNotNull(this.appComponent.getSmartAlertController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ApiClientFactory getAppSdkConfigInitializer() {
        // Same parent getter that AppSdkConfigInitializerProvider and the info block's
        // NotificationStatusBaseUrl read.
        return Preconditions.checkNotNull(this.appComponent.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleVehicleDataHandler getBleVehicleDataHandler() {
        return Preconditions.checkNotNull(this.appComponent.getBleVehicleDataHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BrandState getBuildConfiguration() {
        return Preconditions.checkNotNull(this.appComponent.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CacheStore getCachedDataSource() {
        return Preconditions.checkNotNull(this.appComponent.getCachedDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final NotificationManagerCompat getNotificationManagerCompat() {
        return Preconditions.checkNotNull(this.appComponent.getNotificationManagerCompat(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final TimeFormatter getStringFormatterUtil() {
        return Preconditions.checkNotNull(this.appComponent.getStringFormatterUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AccountManager getDataSource() {
        // Reads the same parent value as DataSourceProvider; the inject methods call the parent
        // getter directly rather than going through this method.
        return Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SystemClockFacade getSystemClockFacade() {
        return Preconditions.checkNotNull(this.appComponent.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ThemeProvider defaultThemeProvider() {
        return Preconditions.checkNotNull(this.appComponent.defaultThemeProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final EventBus getEventBus() {
        return Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig2 getDeviceIdProvider() {
        // Same ClientConfig2 that the info block's NotificationStatusManager receives.
        return Preconditions.checkNotNull(this.appComponent.getDeviceIdProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Unlike the other forwarders here, the parent's value is passed through without a null check,
     * so callers may receive null.
     */
    @Override
    public final String getFacebookAppId() {
        return this.appComponent.getFacebookAppId();
    }

    @Override
    public final String getEquipKey() {
        return Preconditions.checkNotNull(this.appComponent.getEquipKey(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final NotificationPresenter getGeminiNotificationManager() {
        return Preconditions.checkNotNull(this.appComponent.getGeminiNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager2 getGateKeeperUtil() {
        return Preconditions.checkNotNull(this.appComponent.getGateKeeperUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager getGateKeeper() {
        // Same parent value that GateKeeperProvider supplies to the manager and that the info
        // block passes to NotificationStatusManager.
        return Preconditions.checkNotNull(this.appComponent.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Account and device locales come from separate parent getters, and each is null-checked on
     * its own.
     */
    @Override
    public final Locale getAccountLocale() {
        return Preconditions.checkNotNull(this.appComponent.getAccountLocale(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getDeviceLocale() {
        return Preconditions.checkNotNull(this.appComponent.getDeviceLocale(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LocaleResolver3 getLocaleProvider() {
        return Preconditions.checkNotNull(this.appComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LogonService getLogonService() {
        return Preconditions.checkNotNull(this.appComponent.getLogonService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final FanOutListener getLogoffService() {
        return Preconditions.checkNotNull(this.appComponent.getLogoffService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Config getOCSDKConfig() {
        return Preconditions.checkNotNull(this.appComponent.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final OkHttpClient getOkHttpClient() {
        return Preconditions.checkNotNull(this.appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PreferenceStore getDefaultSharedPreferenceFacade() {
        return Preconditions.checkNotNull(this.appComponent.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The two PreferenceStore getters read different parent methods; picking one over the other
     * decides which store a caller touches.
     */
    @Override
    public final PreferenceStore getOmnibusSharedPreferenceFacade() {
        return Preconditions.checkNotNull(this.appComponent.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PropulsionTypeHelper getPropulsionTypeHelper() {
        return Preconditions.checkNotNull(this.appComponent.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The parent returns an Optional, so only a missing Optional is rejected; no selected vehicle
     * shows up as an empty Optional, which callers must test themselves.
     */
    @Override
    public final Optional<Vehicle> getVehicle() {
        return Preconditions.checkNotNull(this.appComponent.getVehicle(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionResolver getRegionEntitlement() {
        // Region entitlement is also read directly from the parent by the recall button and the
        // detail presenter.
        return Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionCountryConfigUtil getRegionCountryConfigUtil() {
        return Preconditions.checkNotNull(this.appComponent.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final StringResolver getResourceUtil() {
        return Preconditions.checkNotNull(this.appComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Context getContext() {
        return Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SetGuard getEventBusRegistration() {
        return Preconditions.checkNotNull(this.appComponent.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig getTelenavSDKConfig() {
        return Preconditions.checkNotNull(this.appComponent.getTelenavSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final HttpClientProvider getServiceCacheUtil() {
        return Preconditions.checkNotNull(this.appComponent.getServiceCacheUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Brand getSelectedServiceSDKConfig() {
        return Preconditions.checkNotNull(this.appComponent.getSelectedServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Brand getDefaultServiceSDKConfig() {
        return Preconditions.checkNotNull(this.appComponent.getDefaultServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Executor getTaskRunner() {
        // The task runner reaches the shared manager through TaskRunnerProvider and the info
        // block's NotificationStatusManager through a direct parent read.
        return Preconditions.checkNotNull(this.appComponent.getTaskRunner(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitConverter getUnitConversionUtil() {
        return Preconditions.checkNotNull(this.appComponent.getUnitConversionUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
        return Preconditions.checkNotNull(this.appComponent.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VehicleServiceLauncher vehicleServiceHelper() {
        return Preconditions.checkNotNull(this.appComponent.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * An empty list passes the null check unchanged; only a null list throws.
     */
    @Override
    public final List<? extends Vehicle> vehicles() {
        return Preconditions.checkNotNull(this.appComponent.vehicles(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChargeSettingsBundle getThemeResolver() {
        return Preconditions.checkNotNull(this.appComponent.getThemeResolver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VehicleDataService getVehicleDataSource() {
        return Preconditions.checkNotNull(this.appComponent.getVehicleDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEventDispatcher getVehicleCommandEventHandler() {
        return Preconditions.checkNotNull(this.appComponent.getVehicleCommandEventHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CountryConfigUtil getCountryConfigUtil() {
        return Preconditions.checkNotNull(this.appComponent.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each entitlement getter from here on reads its own parent method; they share the
     * CommandEntitlementCondition type, so swapping two parent calls would still compile but
     * return a different condition.
     */
    @Override
    public final CommandEntitlementCondition getWifiServiceEntitlement() {
        return Preconditions.checkNotNull(this.appComponent.getWifiServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getTheftServiceEntitlement() {
        return Preconditions.checkNotNull(this.appComponent.getTheftServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticReportsServiceEntitlement() {
        return Preconditions.checkNotNull(this.appComponent.getDiagnosticReportsServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticAlertServiceEntitlement() {
        return Preconditions.checkNotNull(this.appComponent.getDiagnosticAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getProactiveAlertServiceEntitlement() {
        return Preconditions.checkNotNull(this.appComponent.getProactiveAlertServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getDealerMaintenanceServiceEntitlement() {
        return Preconditions.checkNotNull(this.appComponent.getDealerMaintenanceServiceEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvChargeAbortEntitlement() {
        return Preconditions.checkNotNull(this.appComponent.getEvChargeAbortEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvChargeCompleteEntitlement() {
        return Preconditions.checkNotNull(this.appComponent.getEvChargeCompleteEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvPluginReminderEntitlement() {
        return Preconditions.checkNotNull(this.appComponent.getEvPluginReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getEvWeatherReminderEntitlement() {
        return Preconditions.checkNotNull(this.appComponent.getEvWeatherReminderEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Navigator getRouter() {
        return Preconditions.checkNotNull(this.appComponent.getRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BroadcastManager getBroadcastManager() {
        return Preconditions.checkNotNull(this.appComponent.getBroadcastManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final QuickViewCallbacks getQuickViewController() {
        return Preconditions.checkNotNull(this.appComponent.getQuickViewController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LayoutInflater getLayoutInflater() {
        return Preconditions.checkNotNull(this.appComponent.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BluetoothBroadcastReceiver getBluetoothBroadcastReceiver() {
        return Preconditions.checkNotNull(this.appComponent.getBluetoothBroadcastReceiver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SmrfVehicleQuery getBleDataHelper() {
        return Preconditions.checkNotNull(this.appComponent.getBleDataHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandServiceLauncher getBleCommandServiceHelper() {
        return Preconditions.checkNotNull(this.appComponent.getBleCommandServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PairingServiceLauncher getBleConnectServiceHelper() {
        return Preconditions.checkNotNull(this.appComponent.getBleConnectServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleRequestStore getBleDatasource() {
        return Preconditions.checkNotNull(this.appComponent.getBleDatasource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleRequestFactory getBleCommandHelper() {
        return Preconditions.checkNotNull(this.appComponent.getBleCommandHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChannelSubscriptionCommand getIdeNotificationPreferenceHandler() {
        return Preconditions.checkNotNull(this.appComponent.getIdeNotificationPreferenceHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChargeRateSettings getVehicleFacade() {
        return Preconditions.checkNotNull(this.appComponent.getVehicleFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VariantDataSource getVariantDataSource() {
        return Preconditions.checkNotNull(this.appComponent.getVariantDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DisplayResourceUtil getDisplayResourceUtil() {
        return Preconditions.checkNotNull(this.appComponent.getDisplayResourceUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PermissionGateway getPermissionFacade() {
        // Also the source of the PermissionHelper built in inject(VehicleScreen).
        return Preconditions.checkNotNull(this.appComponent.getPermissionFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DiagnosticsCache getVehicleDiagnosticsCache() {
        return Preconditions.checkNotNull(this.appComponent.getVehicleDiagnosticsCache(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DigitalAssetSearch getDigitalAssetSearchSdk() {
        return Preconditions.checkNotNull(this.appComponent.getDigitalAssetSearchSdk(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final FavoriteDealers preferredDealerFacade() {
        return Preconditions.checkNotNull(this.appComponent.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppSettings getDevPreferences() {
        // Also read, together with the build configuration, to build the web view's check in
        // inject(UriLoadWebView).
        return Preconditions.checkNotNull(this.appComponent.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SortedViewList getAlertTrayModel() {
        return Preconditions.checkNotNull(this.appComponent.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each inject method overwrites the target's fields with newly built objects, so calling it
     * twice replaces the earlier presenter. Here the web view's presenter wraps a check built from
     * dev preferences and the build configuration, and its launcher is a new IntentHelper.
     */
    @Override
    public final void inject(UriLoadWebView uriLoadWebView) {
        uriLoadWebView.presenter = new WebViewController(new AlwaysDisabledCheck(Preconditions.checkNotNull(this.appComponent.getDevPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method")));
        uriLoadWebView.appLauncher = this.createContextHelper();
    }

    @Override
    public final void inject(SendNavButtons sendNavButtons) {
        // The parent's context is fetched twice, once for LoginState and once for ContextHolder,
        // each null-checked separately; the presenter also gets the data source and the vehicle
        // service launcher.
        sendNavButtons.presenter = new NavButtonsPresenter(Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"), new LoginState(Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method")), new ContextHolder(Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public final void inject(CheckForRecallButton checkForRecallButton) {
        // The parent's router and region entitlement are each read twice: once for
        // RecallAvailabilityCondition and once for the presenter itself. The condition also gets
        // an EuropeDriverCountryCondition and vehicleProvider, both given the provider rather than
        // a resolved vehicle.
        checkForRecallButton.presenter = new RecallButtonPresenter(Preconditions.checkNotNull(this.appComponent.getRouter(), "Cannot return null from a non-@Nullable component method"), new RecallAvailabilityCondition(Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), new EuropeDriverCountryCondition(this.vehicleProvider), Preconditions.checkNotNull(this.appComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getRouter(), "Cannot return null from a non-@Nullable component method"), this.vehicleProvider), Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(CurrentVehicleMakeTextView currentVehicleMakeTextView) {
        // Passes the Optional<Vehicle> read at injection time, not vehicleProvider, so the
        // presenter holds that value rather than a way to re-read it.
        currentVehicleMakeTextView.presenter = new VehicleMakePresenter(Preconditions.checkNotNull(this.appComponent.getVehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(CurrentSystemOfMeasureTextView currentSystemOfMeasureTextView) {
        // Data source and locale provider each go to both the presenter and its UnitSetResolver,
        // read from the parent separately for every use; the resolver also takes the region
        // country config.
        currentSystemOfMeasureTextView.presenter = new MeasurementPresenter(Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), new UnitSetResolver(Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.appComponent.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(OnStarVehicleScopeHeader onStarVehicleScopeHeader) {
        // Builds the chain from the inside out: auth manager into FeatureGate2, that into
        // OnStarSubscribedCondition, which with vehicleProvider and the data source forms
        // VehicleCommandSupport; PresenterContainerFactory.create turns that into the header's
        // presenterContainer.
        onStarVehicleScopeHeader.presenterContainer = PresenterContainerFactory.create(new VehicleCommandSupport(this.vehicleProvider, new OnStarSubscribedCondition(new FeatureGate2(Preconditions.checkNotNull(this.appComponent.getAuthManager(), "Cannot return null from a non-@Nullable component method"))), Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Unlike the other inject methods, no field is assigned here; a PermissionHelper built from
     * the parent's permission facade is handed to PermissionInjector along with the screen.
     */
    @Override
    public final void inject(VehicleScreen permissionTarget) {
        PermissionHelper permissionHelper = PermissionHelper.create(Preconditions.checkNotNull(this.appComponent.getPermissionFacade(), "Cannot return null from a non-@Nullable component method"));
        PermissionInjector.inject(permissionTarget, permissionHelper);
    }

    @Override
    public final void inject(RemoteLinkSunsetInfoBlock remoteLinkSunsetInfoBlock) {
        // The presenter gets the data source, resource strings, country config and a new
        // IntentHelper, each resolved at injection time.
        remoteLinkSunsetInfoBlock.presenter = new BrandSunsetWarningHandler(Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), this.createContextHelper(), Preconditions.checkNotNull(this.appComponent.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Pulls from the memoized provider, so the tracker sees the same ServiceVisitManager instance
     * as the info block and detail view; helper and util are new per injection.
     */
    @Override
    public final void inject20(ServiceVisitStatusTrackerInfoBlock serviceVisitStatusTrackerInfoBlock) {
        serviceVisitStatusTrackerInfoBlock.presenter = new ServiceVisitStatusTrackerPresenter(this.serviceVisitModelProvider.get(), this.createVisitHelper(), new ServiceVisitUtil());
    }

    @Override
    public final void inject19(ServiceVisitInfoBlock serviceVisitInfoBlock) {
        // Fetched separately from the data source given to NotificationStatusManager below; the
        // formatter lambda captures this reference.
        AccountManager formatterSource = Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
        // The formatter looks up the current vehicle each time it runs, calling getCurrentVehicle
        // twice: with no current vehicle it returns null, otherwise that vehicle's VIN.
        serviceVisitInfoBlock.formatter = () -> formatterSource.getCurrentVehicle() != null ? formatterSource.getCurrentVehicle().getVin() : null;
        // The first get() on the memoized provider builds the manager; every later injection
        // reuses it.
        ServiceVisitManager serviceVisitManager = this.serviceVisitModelProvider.get();
        ServiceVisitHelper serviceVisitHelper = this.createVisitHelper();
        ServiceVisitUtil serviceVisitUtil = new ServiceVisitUtil();
        // NotificationStatusBaseUrl takes the config initializer straight from the parent, not
        // through appSdkConfigInitializerProvider.
        NotificationStatusBaseUrl serviceConfigInitializer = new NotificationStatusBaseUrl(Preconditions.checkNotNull(this.appComponent.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method"));
        Executor executor = Preconditions.checkNotNull(this.appComponent.getTaskRunner(), "Cannot return null from a non-@Nullable component method");
        AuthManager authManager = Preconditions.checkNotNull(this.appComponent.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
        AccountManager accountManager = Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
        ClientConfig2 clientConfig2 = Preconditions.checkNotNull(this.appComponent.getDeviceIdProvider(), "Cannot return null from a non-@Nullable component method");
        // Unlike the manager, this NotificationStatusManager is new for every injection and is
        // passed only to this info block's presenter.
        NotificationStatusManager notificationStatusManager = new NotificationStatusManager(serviceConfigInitializer, executor, authManager, accountManager, clientConfig2);
        EventBus eventBus = Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
        // Assigned after the formatter; both fields are overwritten on each call.
        serviceVisitInfoBlock.presenter = new ServiceVisitInfoBlockPresenter(serviceVisitManager, serviceVisitHelper, serviceVisitUtil, notificationStatusManager, eventBus);
    }

    @Override
    public final void inject21(ServiceVisitDetailDataView serviceVisitDetailDataView) {
        // The detail presenter shares the manager with the other service-visit views and also
        // receives the event bus and region entitlement.
        serviceVisitDetailDataView.presenter = new ServiceVisitDetailPresenter(new ServiceVisitUtil(), this.serviceVisitModelProvider.get(), this.createVisitHelper(), Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
    }
}
