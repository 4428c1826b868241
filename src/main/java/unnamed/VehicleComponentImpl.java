package unnamed;

import android.app.Application;
import android.content.Context;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.Locale;

/**
 * Exposes AppServices values, a few objects built from ServiceModule and AppServices in the
 * constructor, and per-call entitlement conditions for individual ProductsCommand values.
 */
public final class VehicleComponentImpl implements VehicleComponent {
    private AppServices appServices;
    private ServiceModule serviceModule;
    private ghs<Context> contextProvider;
    private ghs<StringResolver> resourceUtilProvider;
    private EventBusProvider eventBusProvider;
    private ghs<SetGuard> setGuardProvider;
    private LocaleResolverProvider localeResolverProvider;
    private BrandStateProvider brandStateProvider;
    private RegionCountryConfigUtilProvider regionCountryConfigUtilProvider;
    private AccountManagerProvider accountManagerProvider;
    private AppSettingsProvider appSettingsProvider;
    private ghs<CountryConfigUtil> countryConfigUtilProvider;
    private EntitlementModule entitlementModule;
    private VehicleSourceFactory vehicleSourceFactory;

    /**
     * The byte argument is ignored. This package-private constructor only forwards to the private
     * one, and Builder.build is its caller here.
     */
    VehicleComponentImpl(Builder builder, byte b) {
        this(builder);
    }

    /**
     * Copies what it needs out of the builder and keeps no reference to it, so changing the
     * builder afterwards does not affect this component. The local serviceModule is re-read from
     * builder.serviceModule before each factory, and it is the same reference every time.
     */
    private VehicleComponentImpl(Builder builder) {
        this.appServices = builder.appServices;
        this.serviceModule = builder.serviceModule;
        ServiceModule serviceModule = builder.serviceModule;
        // This must be assigned before the resourceUtilProvider and countryConfigUtilProvider
        // lines, which read this field. If it were moved later, those factories would receive
        // null.
        this.contextProvider = gbc.a(new ContextFactory(serviceModule));
        serviceModule = builder.serviceModule;
        this.resourceUtilProvider = gbc.a(new ResourceUtilFactory(serviceModule, this.contextProvider));
        this.eventBusProvider = new EventBusProvider(builder.appServices);
        serviceModule = builder.serviceModule;
        // This reads this.eventBusProvider, so the EventBusProvider line above must run first.
        this.setGuardProvider = gbc.a(new EventBusRegistrationFactory(serviceModule, this.eventBusProvider));
        this.localeResolverProvider = new LocaleResolverProvider(builder.appServices);
        this.brandStateProvider = new BrandStateProvider(builder.appServices);
        this.regionCountryConfigUtilProvider = new RegionCountryConfigUtilProvider(builder.appServices);
        this.accountManagerProvider = new AccountManagerProvider(builder.appServices);
        this.appSettingsProvider = new AppSettingsProvider(builder.appServices);
        serviceModule = builder.serviceModule;
        // This needs contextProvider and all five AppServices-backed providers to be assigned
        // already. The same accountManagerProvider instance is also handed to VehicleSourceFactory
        // below.
        this.countryConfigUtilProvider = gbc.a(new CountryConfigUtilFactory(serviceModule, this.contextProvider, this.localeResolverProvider, this.brandStateProvider, this.regionCountryConfigUtilProvider, this.accountManagerProvider, this.appSettingsProvider));
        this.entitlementModule = builder.entitlementModule;
        serviceModule = builder.serviceModule;
        // This is assigned last because it takes accountManagerProvider.
        // createVehicleCommandSupport and every entitlement getter read this field.
        this.vehicleSourceFactory = new VehicleSourceFactory(serviceModule, this.accountManagerProvider);
    }

    /**
     * The only public way to obtain a Builder. The byte argument is ignored by the constructor.
     */
    public static Builder builder() {
        return new Builder((byte) 0);
    }

    /**
     * Builds a new chain on every call and caches nothing. Each step takes the one before it:
     * DemoMode from AppServices, then FeatureGate2, then OnStarSubscribedCondition, then
     * VehicleCommandSupport, which also takes the vehicle source factory and the AccountManager.
     */
    private VehicleCommandSupport createVehicleCommandSupport() {
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        DemoMode demoMode = gbe.a(this.appServices.getAuthManager(), "Cannot return null from a non-@Nullable component method");
        FeatureGate2 featureGate = gbe.a(new FeatureGate2(demoMode), "Cannot return null from a non-@Nullable @Provides method");
        OnStarSubscribedCondition onStarSubscribedCondition = gbe.a(new OnStarSubscribedCondition(featureGate), "Cannot return null from a non-@Nullable @Provides method");
        return gbe.a(new VehicleCommandSupport(vehicleSourceFactory, onStarSubscribedCondition, gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final SubscriberService getAccountDataSource() {
        // Each getter in this run forwards one AppServices method on every call with no caching
        // here. Its result is passed through gbe.a with a message stating that null is not
        // expected.
        return gbe.a(this.appServices.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Application getApplication() {
        return gbe.a(this.appServices.getApplication(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DemoMode getAuthManager() {
        return gbe.a(this.appServices.getAuthManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthVault getAuthVault() {
        return gbe.a(this.appServices.getAuthVault(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto() {
        return gbe.a(this.appServices.getSecureKeyChainBackedCrypto(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleVehicleDataHandler getBleVehicleDataHandler() {
        return gbe.a(this.appServices.getBleVehicleDataHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BrandState getBuildConfiguration() {
        return gbe.a(this.appServices.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CacheStore getCachedDataSource() {
        return gbe.a(this.appServices.getCachedDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AccountManager getDataSource() {
        return gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ThemeProvider defaultThemeProvider() {
        return gbe.a(this.appServices.defaultThemeProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final gbh getEventBus() {
        return gbe.a(this.appServices.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig2 getDeviceIdProvider() {
        return gbe.a(this.appServices.getDeviceIdProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final String getFacebookAppId() {
        // Unlike the other AppServices getters, this value is not passed through gbe.a. Whatever
        // AppServices returns, null included, goes straight to the caller.
        return this.appServices.getFacebookAppId();
    }

    @Override
    public final String getEquipKey() {
        return gbe.a(this.appServices.getEquipKey(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final NotificationPresenter getGeminiNotificationManager() {
        return gbe.a(this.appServices.getGeminiNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager2 getGateKeeperUtil() {
        return gbe.a(this.appServices.getGateKeeperUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager getGateKeeper() {
        return gbe.a(this.appServices.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getAccountLocale() {
        return gbe.a(this.appServices.getAccountLocale(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getDeviceLocale() {
        return gbe.a(this.appServices.getDeviceLocale(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LogonService getLogonService() {
        return gbe.a(this.appServices.getLogonService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final FanOutListener getLogoffService() {
        return gbe.a(this.appServices.getLogoffService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Config getOCSDKConfig() {
        return gbe.a(this.appServices.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final OkHttpClient getOkHttpClient() {
        return gbe.a(this.appServices.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PropulsionTypeHelper getPropulsionTypeHelper() {
        return gbe.a(this.appServices.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionCountryConfigUtil getRegionCountryConfigUtil() {
        return gbe.a(this.appServices.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig getTelenavSDKConfig() {
        return gbe.a(this.appServices.getTelenavSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final HttpClientProvider getServiceCacheUtil() {
        return gbe.a(this.appServices.getServiceCacheUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Brand getSelectedServiceSDKConfig() {
        return gbe.a(this.appServices.getSelectedServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Brand getDefaultServiceSDKConfig() {
        return gbe.a(this.appServices.getDefaultServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Executor getTaskRunner() {
        return gbe.a(this.appServices.getTaskRunner(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitConverter getUnitConversionUtil() {
        return gbe.a(this.appServices.getUnitConversionUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
        return gbe.a(this.appServices.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VehicleServiceLauncher vehicleServiceHelper() {
        return gbe.a(this.appServices.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChargeSettingsBundle getThemeResolver() {
        return gbe.a(this.appServices.getThemeResolver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VehicleDataService getVehicleDataSource() {
        return gbe.a(this.appServices.getVehicleDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEventDispatcher getVehicleCommandEventHandler() {
        return gbe.a(this.appServices.getVehicleCommandEventHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionResolver getRegionEntitlement() {
        return gbe.a(this.appServices.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SmartAlertController getSmartAlertController() {
        return gbe.a(this.appServices.getSmartAlertController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppShortcutManager getAppShortcutManager() {
        return gbe.a(this.appServices.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppSettings getDevPreferences() {
        return gbe.a(this.appServices.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SystemClockFacade getSystemClockFacade() {
        return gbe.a(this.appServices.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CmsSdk getCmsSdk() {
        return gbe.a(this.appServices.getCmsSdk(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppLinkManager getAppLinkManager() {
        return gbe.a(this.appServices.getAppLinkManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SortedViewList getAlertTrayModel() {
        return gbe.a(this.appServices.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ei getNotificationManagerCompat() {
        return gbe.a(this.appServices.getNotificationManagerCompat(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthSdkCreator getAuthSdkCreator() {
        return gbe.a(this.appServices.getAuthSdkCreator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ServiceConfigLoader getAppSdkConfigInitializer() {
        return gbe.a(this.appServices.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PreferenceStore getDefaultSharedPreferenceFacade() {
        return gbe.a(this.appServices.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PreferenceStore getOmnibusSharedPreferenceFacade() {
        return gbe.a(this.appServices.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LocaleResolver3 getLocaleProvider() {
        return gbe.a(this.appServices.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Asks AppServices for the AccountManager on each call and hands it to the static
     * ServiceModule method, so the result reflects the data source at call time.
     */
    @Override
    public final fsm<Vehicle> getVehicle() {
        return gbe.a(ServiceModule.provideVehicle(gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Like getVehicle, this is recomputed from the AccountManager on every call. Keep a list only
     * as long as it may be stale.
     */
    @Override
    public final List<? extends Vehicle> vehicles() {
        return gbe.a(ServiceModule.provideVehicles(gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This getter and the three below return through providers built once in the constructor. The
     * plain getters above instead ask AppServices again on every call.
     */
    @Override
    public final StringResolver getResourceUtil() {
        return this.resourceUtilProvider.get();
    }

    @Override
    public final Context getContext() {
        return this.contextProvider.get();
    }

    @Override
    public final SetGuard getEventBusRegistration() {
        return this.setGuardProvider.get();
    }

    @Override
    public final CountryConfigUtil getCountryConfigUtil() {
        return this.countryConfigUtilProvider.get();
    }

    /**
     * Each entitlement getter from here down builds a fresh VehicleCommandSupport and a fresh
     * CommandEntitlementCondition. They differ only in the ProductsCommand passed. Two calls never
     * return the same instance, so callers that compare or keep conditions must hold on to the one
     * they got.
     */
    @Override
    public final CommandEntitlementCondition getWifiServiceEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        return gbe.a(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.WIFI), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getTheftServiceEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        return gbe.a(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.THEFT), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticReportsServiceEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        return gbe.a(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.OVD), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticAlertServiceEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        return gbe.a(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.PROACTIVE_ALERT), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getProactiveAlertServiceEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        return gbe.a(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.PROGNOSTIC_ALERT), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getDealerMaintenanceServiceEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        return gbe.a(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.DMN), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getEvChargeAbortEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        return gbe.a(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.EV_CHARGE_ABORT), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getEvChargeCompleteEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        return gbe.a(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.EV_CHARGE_COMPLETE), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getEvPluginReminderEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        return gbe.a(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.EV_PLUGIN_REMINDER), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getEvWeatherReminderEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        return gbe.a(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.EV_WEATHER_REMINDER), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each provider class below looks its value up from AppServices when get is called, not when
     * it is constructed. Because ghs is used raw, get returns Object and the cast narrows it to
     * the expected type.
     */
    static final class AppSettingsProvider implements ghs {
        private final AppServices appServices;

        AppSettingsProvider(AppServices appServices) {
            this.appServices = appServices;
        }

        @Override
        public final Object get() {
            return (AppSettings) gbe.a(this.appServices.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This one instance backs both CountryConfigUtilFactory and VehicleSourceFactory, and both see
     * the current AccountManager from AppServices at each get.
     */
    static final class AccountManagerProvider implements ghs {
        private final AppServices appServices;

        AccountManagerProvider(AppServices appServices) {
            this.appServices = appServices;
        }

        @Override
        public final Object get() {
            return (AccountManager) gbe.a(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class RegionCountryConfigUtilProvider implements ghs {
        private final AppServices appServices;

        RegionCountryConfigUtilProvider(AppServices appServices) {
            this.appServices = appServices;
        }

        @Override
        public final Object get() {
            return (RegionCountryConfigUtil) gbe.a(this.appServices.getRegionCountryConfigUtil(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class BrandStateProvider implements ghs {
        private final AppServices appServices;

        BrandStateProvider(AppServices appServices) {
            this.appServices = appServices;
        }

        @Override
        public final Object get() {
            return (BrandState) gbe.a(this.appServices.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class LocaleResolverProvider implements ghs {
        private final AppServices appServices;

        LocaleResolverProvider(AppServices appServices) {
            this.appServices = appServices;
        }

        @Override
        public final Object get() {
            return (LocaleResolver3) gbe.a(this.appServices.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class EventBusProvider implements ghs {
        private final AppServices appServices;

        EventBusProvider(AppServices appServices) {
            this.appServices = appServices;
        }

        @Override
        public final Object get() {
            return (gbh) gbe.a(this.appServices.getEventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        ServiceModule serviceModule;
        EntitlementModule entitlementModule;
        AppServices appServices;

        /**
         * Ignores its argument and runs the private no-arg constructor, leaving all three fields
         * null until set.
         */
        Builder(byte b) {
            this();
        }

        private Builder() {}

        public final VehicleComponent build() {
            // serviceModule is checked before appServices. When both are missing, the exception
            // names ServiceModule only.
            if (this.serviceModule == null) {
                throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
            }
            // The entitlement module has a default and may be left unset.
            if (this.entitlementModule == null) {
                // The default is written back into the builder. A second build on the same builder
                // therefore reuses this same EntitlementModule instance.
                this.entitlementModule = new EntitlementModule();
            }
            if (this.appServices == null) {
                throw new IllegalStateException(AppServices.class.getCanonicalName() + " must be set");
            }
            // Every build call returns a new component, and the builder stays usable after it.
            return new VehicleComponentImpl(this, (byte) 0);
        }

        public final Builder serviceModule(ServiceModule serviceModule) {
            // Returns this for chaining. Whether a module was set at all is checked only in build.
            this.serviceModule = gbe.a(serviceModule);
            return this;
        }

        public final Builder appServices(AppServices appServices) {
            // Same as serviceModule: build throws if this was never called.
            this.appServices = gbe.a(appServices);
            return this;
        }
    }
}
