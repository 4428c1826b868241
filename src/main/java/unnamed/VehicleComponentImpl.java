/*
 * Assembles, per component instance, the objects that vehicle features ask for, most of them taken
 * from an AppDependencies instance. Builder collects a ServiceModule and an AppDependencies and
 * fills in a default EntitlementModule; build then hands itself to the constructor, which wires
 * the providers in dependency order. Most getters forward one AppDependencies call each time and
 * reject null through Preconditions.checkNotNull. The context, resource util, event bus
 * registration and country config util are memoized with DoubleCheck, so each is built once per
 * component. Vehicle lookups and the service entitlement conditions are rebuilt on every call from
 * the current AccountManager, and the entitlement getters differ only in the ProductsCommand
 * constant they pass.
 */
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
import com.google.common.base.Optional;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Exposes AppDependencies values, a few objects built from ServiceModule and AppDependencies in the
 * constructor, and per-call entitlement conditions for individual ProductsCommand values.
 */
public final class VehicleComponentImpl implements VehicleComponent {
    /**
     * Source for every plain getter, the five small provider classes and the vehicle and
     * entitlement lookups. It is read on each call, so values AppDependencies changes later show
     * through those paths.
     */
    private AppDependencies appServices;
    private ServiceModule serviceModule;
    /**
     * Wrapped in DoubleCheck, so ContextFactory runs at most once per component, on the first get.
     * Every later get, whether from getContext, the resource util factory or the country config
     * factory, returns that same Context.
     */
    private Provider<Context> contextProvider;
    private Provider<StringProvider> resourceUtilProvider;
    /**
     * Not wrapped in DoubleCheck, so each get asks AppDependencies for the EventBus again. The
     * SetGuard built from it is memoized, though, so it is created only once.
     */
    private EventBusProvider eventBusProvider;
    /**
     * Memoized, so the SetGuard is created once, on the first getEventBusRegistration call, and
     * reused afterwards.
     */
    private Provider<SetGuard> setGuardProvider;
    private LocaleResolverProvider localeResolverProvider;
    private BrandStateProvider brandStateProvider;
    private RegionCountryConfigUtilProvider regionCountryConfigUtilProvider;
    private AccountManagerProvider accountManagerProvider;
    private AppSettingsProvider appSettingsProvider;
    /**
     * Memoized, so CountryConfigUtilFactory runs once. The five plain providers it receives are
     * consulted only when that factory runs, not at construction.
     */
    private Provider<CountryConfigUtil> countryConfigUtilProvider;
    private EntitlementModule entitlementModule;
    /**
     * One instance per component, shared by createVehicleCommandSupport and by every entitlement
     * getter.
     */
    private VehicleSourceFactory vehicleSourceFactory;

    /**
     * The byte argument is ignored and only picks this constructor's signature. Builder.build
     * calls it with zero, and it delegates to the private constructor.
     */
    VehicleComponentImpl(Builder builder, byte b) {
        this(builder);
    }

    /**
     * Field order matters here. contextProvider must exist before resourceUtilProvider and
     * countryConfigUtilProvider, and eventBusProvider before setGuardProvider, because each
     * factory receives the provider objects themselves. Building nothing eagerly means no
     * AppDependencies call happens until a getter runs.
     */
    private VehicleComponentImpl(Builder builder) {
        this.appServices = builder.appServices;
        this.serviceModule = builder.serviceModule;
        ServiceModule serviceModule = builder.serviceModule;
        // DoubleCheck.provider wraps the factory so that the first get computes the value under a
        // lock and later gets return the cached instance without calling ContextFactory again.
        this.contextProvider = DoubleCheck.provider(new ContextFactory(serviceModule));
        serviceModule = builder.serviceModule;
        // Given the memoized context provider rather than a Context, so the resource util and
        // getContext end up using one shared Context.
        this.resourceUtilProvider = DoubleCheck.provider(new ResourceUtilFactory(serviceModule, this.contextProvider));
        this.eventBusProvider = new EventBusProvider(builder.appServices);
        serviceModule = builder.serviceModule;
        // EventBusRegistrationFactory receives the unmemoized EventBusProvider. The EventBus it
        // sees is the one AppDependencies returns at the first SetGuard lookup.
        this.setGuardProvider = DoubleCheck.provider(new EventBusRegistrationFactory(serviceModule, this.eventBusProvider));
        // These five providers are cheap wrappers with no caching. Each get re-reads
        // AppDependencies, and each one is passed into the country config factory below.
        this.localeResolverProvider = new LocaleResolverProvider(builder.appServices);
        this.brandStateProvider = new BrandStateProvider(builder.appServices);
        this.regionCountryConfigUtilProvider = new RegionCountryConfigUtilProvider(builder.appServices);
        this.accountManagerProvider = new AccountManagerProvider(builder.appServices);
        this.appSettingsProvider = new AppSettingsProvider(builder.appServices);
        serviceModule = builder.serviceModule;
        // This needs contextProvider and all five AppDependencies-backed providers to be assigned
        // already. The same accountManagerProvider instance is also handed to VehicleSourceFactory
        // below.
        this.countryConfigUtilProvider = DoubleCheck.provider(new CountryConfigUtilFactory(serviceModule, this.contextProvider, this.localeResolverProvider, this.brandStateProvider, this.regionCountryConfigUtilProvider, this.accountManagerProvider, this.appSettingsProvider));
        // Never null at this point, because Builder.build substitutes a new EntitlementModule when
        // none was set.
        this.entitlementModule = builder.entitlementModule;
        serviceModule = builder.serviceModule;
        // Takes the same AccountManagerProvider instance as the country config factory, so both
        // read getDataSource from AppDependencies whenever they call get.
        this.vehicleSourceFactory = new VehicleSourceFactory(serviceModule, this.accountManagerProvider);
    }

    /**
     * Returns an empty Builder. serviceModule and appServices must both be set before build, or
     * build throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder((byte) 0);
    }

    /**
     * Builds a new chain on every call and caches nothing. Each step takes the one before it:
     * DemoMode from AppDependencies, then FeatureGate2, then OnStarSubscribedCondition, then
     * VehicleCommandSupport, which also takes the vehicle source factory and the AccountManager.
     */
    private VehicleCommandSupport createVehicleCommandSupport() {
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        // Preconditions.checkNotNull throws NullPointerException carrying the given message when
        // its argument is null. A null from getAuthManager therefore stops the chain before any
        // object is built.
        DemoMode demoMode = Preconditions.checkNotNull(this.appServices.getAuthManager(), "Cannot return null from a non-@Nullable component method");
        // A constructor call in Java never yields null, so this check and the one on the next line
        // always pass. They only return the new object unchanged.
        FeatureGate2 featureGate = Preconditions.checkNotNull(new FeatureGate2(demoMode), "Cannot return null from a non-@Nullable @Provides method");
        OnStarSubscribedCondition onStarSubscribedCondition = Preconditions.checkNotNull(new OnStarSubscribedCondition(featureGate), "Cannot return null from a non-@Nullable @Provides method");
        // Reads getDataSource again on each call, so the VehicleCommandSupport holds whichever
        // AccountManager AppDependencies returns at that moment.
        return Preconditions.checkNotNull(new VehicleCommandSupport(vehicleSourceFactory, onStarSubscribedCondition, Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final SubscriberService getAccountDataSource() {
        // Each getter in this run forwards one AppDependencies method on every call with no caching
        // here. Its result is passed through Preconditions.checkNotNull with a message stating that null is not
        // expected.
        return Preconditions.checkNotNull(this.appServices.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Application getApplication() {
        return Preconditions.checkNotNull(this.appServices.getApplication(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DemoMode getAuthManager() {
        // The same AppDependencies method supplies the DemoMode that starts the entitlement chain
        // in createVehicleCommandSupport.
        return Preconditions.checkNotNull(this.appServices.getAuthManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AccountRepository getAuthVault() {
        return Preconditions.checkNotNull(this.appServices.getAuthVault(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto() {
        return Preconditions.checkNotNull(this.appServices.getSecureKeyChainBackedCrypto(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BleVehicleDataHandler getBleVehicleDataHandler() {
        return Preconditions.checkNotNull(this.appServices.getBleVehicleDataHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BrandState getBuildConfiguration() {
        // The same AppDependencies method backs BrandStateProvider, which feeds the country config
        // factory.
        return Preconditions.checkNotNull(this.appServices.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CacheStore getCachedDataSource() {
        return Preconditions.checkNotNull(this.appServices.getCachedDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AccountManager getDataSource() {
        // The same AppDependencies method backs AccountManagerProvider, getVehicle, vehicles and
        // every entitlement getter. Each of those paths calls it again instead of sharing a
        // result.
        return Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ThemeProvider defaultThemeProvider() {
        return Preconditions.checkNotNull(this.appServices.defaultThemeProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final EventBus getEventBus() {
        // The same AppDependencies method backs EventBusProvider, which the memoized SetGuard
        // factory reads on its first use.
        return Preconditions.checkNotNull(this.appServices.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig2 getDeviceIdProvider() {
        return Preconditions.checkNotNull(this.appServices.getDeviceIdProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final String getFacebookAppId() {
        // Unlike the other AppDependencies getters, this value is not passed through Preconditions.checkNotNull. Whatever
        // AppDependencies returns, null included, goes straight to the caller.
        return this.appServices.getFacebookAppId();
    }

    @Override
    public final String getEquipKey() {
        return Preconditions.checkNotNull(this.appServices.getEquipKey(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final NotificationPresenter getGeminiNotificationManager() {
        return Preconditions.checkNotNull(this.appServices.getGeminiNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager2 getGateKeeperUtil() {
        return Preconditions.checkNotNull(this.appServices.getGateKeeperUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthManager getGateKeeper() {
        return Preconditions.checkNotNull(this.appServices.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getAccountLocale() {
        return Preconditions.checkNotNull(this.appServices.getAccountLocale(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getDeviceLocale() {
        return Preconditions.checkNotNull(this.appServices.getDeviceLocale(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LogonService getLogonService() {
        return Preconditions.checkNotNull(this.appServices.getLogonService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final FanOutListener getLogoffService() {
        return Preconditions.checkNotNull(this.appServices.getLogoffService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Config getOCSDKConfig() {
        return Preconditions.checkNotNull(this.appServices.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final OkHttpClient getOkHttpClient() {
        return Preconditions.checkNotNull(this.appServices.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PropulsionTypeHelper getPropulsionTypeHelper() {
        return Preconditions.checkNotNull(this.appServices.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionCountryConfigUtil getRegionCountryConfigUtil() {
        // The same AppDependencies method backs RegionCountryConfigUtilProvider.
        return Preconditions.checkNotNull(this.appServices.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig getTelenavSDKConfig() {
        return Preconditions.checkNotNull(this.appServices.getTelenavSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final HttpClientProvider getServiceCacheUtil() {
        return Preconditions.checkNotNull(this.appServices.getServiceCacheUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Brand getSelectedServiceSDKConfig() {
        return Preconditions.checkNotNull(this.appServices.getSelectedServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Brand getDefaultServiceSDKConfig() {
        return Preconditions.checkNotNull(this.appServices.getDefaultServiceSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Executor getTaskRunner() {
        return Preconditions.checkNotNull(this.appServices.getTaskRunner(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitConverter getUnitConversionUtil() {
        return Preconditions.checkNotNull(this.appServices.getUnitConversionUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
        return Preconditions.checkNotNull(this.appServices.unitOfMeasureStringProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VehicleServiceLauncher vehicleServiceHelper() {
        return Preconditions.checkNotNull(this.appServices.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ChargeSettingsBundle getThemeResolver() {
        return Preconditions.checkNotNull(this.appServices.getThemeResolver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final VehicleDataService getVehicleDataSource() {
        return Preconditions.checkNotNull(this.appServices.getVehicleDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEventDispatcher getVehicleCommandEventHandler() {
        return Preconditions.checkNotNull(this.appServices.getVehicleCommandEventHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionResolver getRegionEntitlement() {
        return Preconditions.checkNotNull(this.appServices.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SmartAlertController getSmartAlertController() {
        return Preconditions.checkNotNull(this.appServices.getSmartAlertController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppShortcutManager getAppShortcutManager() {
        return Preconditions.checkNotNull(this.appServices.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppSettings getDevPreferences() {
        // The same AppDependencies method backs AppSettingsProvider, which the country config
        // factory receives.
        return Preconditions.checkNotNull(this.appServices.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SystemClockFacade getSystemClockFacade() {
        return Preconditions.checkNotNull(this.appServices.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CmsSdk getCmsSdk() {
        return Preconditions.checkNotNull(this.appServices.getCmsSdk(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppLinkManager getAppLinkManager() {
        return Preconditions.checkNotNull(this.appServices.getAppLinkManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SortedViewList getAlertTrayModel() {
        return Preconditions.checkNotNull(this.appServices.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final NotificationManagerCompat getNotificationManagerCompat() {
        return Preconditions.checkNotNull(this.appServices.getNotificationManagerCompat(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthSdkCreator getAuthSdkCreator() {
        return Preconditions.checkNotNull(this.appServices.getAuthSdkCreator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ApiClientFactory getAppSdkConfigInitializer() {
        return Preconditions.checkNotNull(this.appServices.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PreferenceStore getDefaultSharedPreferenceFacade() {
        return Preconditions.checkNotNull(this.appServices.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PreferenceStore getOmnibusSharedPreferenceFacade() {
        // Has the same return type as getDefaultSharedPreferenceFacade but reads a separate
        // AppDependencies method. Callers must pick the getter that matches the store they need.
        return Preconditions.checkNotNull(this.appServices.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LocaleResolver3 getLocaleProvider() {
        // The same AppDependencies method backs LocaleResolverProvider.
        return Preconditions.checkNotNull(this.appServices.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Asks AppDependencies for the AccountManager on each call and hands it to the static
     * ServiceModule method, so the result reflects the data source at call time.
     */
    @Override
    public final Optional<Vehicle> getVehicle() {
        // The outer check rejects only a null Optional. An absent Optional passes through, so
        // callers must test isPresent before calling get on the result.
        return Preconditions.checkNotNull(ServiceModule.provideVehicle(Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final List<? extends Vehicle> vehicles() {
        // The list is not copied here, and an empty list passes the null check. Only a null list
        // from ServiceModule.provideVehicles makes the check throw NullPointerException.
        return Preconditions.checkNotNull(ServiceModule.provideVehicles(Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This getter and the three below return through providers built once in the constructor. The
     * plain getters above instead ask AppDependencies again on every call.
     */
    @Override
    public final StringResolver getResourceUtil() {
        // The first call runs ResourceUtilFactory with the memoized context. Every later call
        // returns that same object.
        return this.resourceUtilProvider.get();
    }

    @Override
    public final Context getContext() {
        return this.contextProvider.get();
    }

    @Override
    public final SetGuard getEventBusRegistration() {
        // DoubleCheck uses locking so that concurrent first calls still produce a single SetGuard.
        return this.setGuardProvider.get();
    }

    @Override
    public final CountryConfigUtil getCountryConfigUtil() {
        // The first call runs CountryConfigUtilFactory and caches its result. Later changes behind
        // the five plain providers it was given reach this object only through whatever it does
        // with those providers itself.
        return this.countryConfigUtilProvider.get();
    }

    @Override
    public final CommandEntitlementCondition getWifiServiceEntitlement() {
        // Builds a new chain each time, so two calls to this getter return two distinct
        // CommandEntitlementCondition objects, each with its own VehicleCommandSupport.
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        // getDataSource is called twice per entitlement call, once inside
        // createVehicleCommandSupport and once here, so both reads see the AccountManager current
        // at that moment.
        AccountManager accountManager = Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        // Every entitlement getter below follows this same three-step construction. Only the
        // ProductsCommand constant changes, and it decides which product the condition checks.
        return Preconditions.checkNotNull(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.WIFI), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getTheftServiceEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        // Built the same way as the wifi condition, with the THEFT constant in place of WIFI.
        return Preconditions.checkNotNull(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.THEFT), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticReportsServiceEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        // This diagnostic reports condition is keyed to the OVD constant rather than to a constant
        // named after reports.
        return Preconditions.checkNotNull(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.OVD), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticAlertServiceEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        // This getter and getProactiveAlertServiceEntitlement pass different constants,
        // PROACTIVE_ALERT here and PROGNOSTIC_ALERT there. The two conditions are therefore not
        // interchangeable.
        return Preconditions.checkNotNull(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.PROACTIVE_ALERT), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getProactiveAlertServiceEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        // Keyed to PROGNOSTIC_ALERT, whereas PROACTIVE_ALERT goes to
        // getDiagnosticAlertServiceEntitlement.
        return Preconditions.checkNotNull(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.PROGNOSTIC_ALERT), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getDealerMaintenanceServiceEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        // Keyed to the DMN constant. Apart from that it is built exactly like the other
        // conditions.
        return Preconditions.checkNotNull(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.DMN), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getEvChargeAbortEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        // This getter and the three EV getters after it differ from one another only in their
        // ProductsCommand constant.
        return Preconditions.checkNotNull(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.EV_CHARGE_ABORT), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getEvChargeCompleteEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        return Preconditions.checkNotNull(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.EV_CHARGE_COMPLETE), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getEvPluginReminderEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        return Preconditions.checkNotNull(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.EV_PLUGIN_REMINDER), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final CommandEntitlementCondition getEvWeatherReminderEntitlement() {
        VehicleCommandSupport createVehicleCommandSupport = createVehicleCommandSupport();
        AccountManager accountManager = Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        VehicleSourceFactory vehicleSourceFactory = this.vehicleSourceFactory;
        return Preconditions.checkNotNull(new CommandEntitlementCondition(createVehicleCommandSupport, accountManager, vehicleSourceFactory, ProductsCommand.EV_WEATHER_REMINDER), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each provider class below looks its value up from AppDependencies when get is called, not when
     * it is constructed. Because Provider is used raw, get returns Object and the cast narrows it to
     * the expected type.
     */
    static final class AppSettingsProvider implements Provider {
        /**
         * Holds AppDependencies and reads it only inside get, so constructing the provider
         * triggers no lookup.
         */
        private final AppDependencies appServices;

        AppSettingsProvider(AppDependencies appServices) {
            this.appServices = appServices;
        }

        @Override
        public final Object get() {
            // getDevPreferences is declared to return AppSettings, so this cast always succeeds. A
            // null result throws NullPointerException before the cast is reached.
            return (AppSettings) Preconditions.checkNotNull(this.appServices.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This one instance backs both CountryConfigUtilFactory and VehicleSourceFactory, and both see
     * the current AccountManager from AppDependencies at each get.
     */
    static final class AccountManagerProvider implements Provider {
        private final AppDependencies appServices;

        AccountManagerProvider(AppDependencies appServices) {
            this.appServices = appServices;
        }

        @Override
        public final Object get() {
            // Because this reads getDataSource on every get, both factories that hold this
            // provider see the current AccountManager rather than the one present when the
            // component was built.
            return (AccountManager) Preconditions.checkNotNull(this.appServices.getDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed only to CountryConfigUtilFactory. Its get reads getRegionCountryConfigUtil again each
     * time.
     */
    static final class RegionCountryConfigUtilProvider implements Provider {
        private final AppDependencies appServices;

        RegionCountryConfigUtilProvider(AppDependencies appServices) {
            this.appServices = appServices;
        }

        @Override
        public final Object get() {
            return (RegionCountryConfigUtil) Preconditions.checkNotNull(this.appServices.getRegionCountryConfigUtil(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads getBuildConfiguration, the same method behind getBuildConfiguration above, and is
     * passed only to CountryConfigUtilFactory.
     */
    static final class BrandStateProvider implements Provider {
        private final AppDependencies appServices;

        BrandStateProvider(AppDependencies appServices) {
            this.appServices = appServices;
        }

        @Override
        public final Object get() {
            return (BrandState) Preconditions.checkNotNull(this.appServices.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads getLocaleProvider, which returns LocaleResolver3, and is passed only to
     * CountryConfigUtilFactory.
     */
    static final class LocaleResolverProvider implements Provider {
        private final AppDependencies appServices;

        LocaleResolverProvider(AppDependencies appServices) {
            this.appServices = appServices;
        }

        @Override
        public final Object get() {
            return (LocaleResolver3) Preconditions.checkNotNull(this.appServices.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed only to EventBusRegistrationFactory. The SetGuard built from it is memoized, so this
     * get runs as often as that factory calls it.
     */
    static final class EventBusProvider implements Provider {
        private final AppDependencies appServices;

        EventBusProvider(AppDependencies appServices) {
            this.appServices = appServices;
        }

        @Override
        public final Object get() {
            return (EventBus) Preconditions.checkNotNull(this.appServices.getEventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Its fields are package-private so the component constructor can read them directly. Only
     * serviceModule and appServices have setters here, and build fills in entitlementModule
     * itself.
     */
    public static final class Builder {
        ServiceModule serviceModule;
        EntitlementModule entitlementModule;
        AppDependencies appServices;

        /**
         * Ignores the byte and delegates to the private constructor. The static builder method
         * calls this with zero.
         */
        Builder(byte b) {
            this();
        }

        private Builder() {}

        /**
         * Each call returns a new component with its own memoized providers. Calling build twice
         * on one Builder gives two components that do not share a Context or a SetGuard.
         */
        public final VehicleComponent build() {
            // Checked before appServices. With both unset, the exception names ServiceModule, and
            // the missing AppDependencies is reported only after ServiceModule is set.
            if (this.serviceModule == null) {
                throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
            }
            // The entitlement module has a default and may be left unset.
            if (this.entitlementModule == null) {
                // This assignment changes the Builder, so a second build on the same Builder
                // reuses this EntitlementModule instead of creating another.
                this.entitlementModule = new EntitlementModule();
            }
            if (this.appServices == null) {
                throw new IllegalStateException(AppDependencies.class.getCanonicalName() + " must be set");
            }
            return new VehicleComponentImpl(this, (byte) 0);
        }

        public final Builder serviceModule(ServiceModule serviceModule) {
            // Rejects null right away with a NullPointerException. Leaving the field unset instead
            // leads to an IllegalStateException at build.
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public final Builder appServices(AppDependencies appServices) {
            // Same rule as serviceModule: a null argument throws NullPointerException here, while
            // never calling this setter makes build throw IllegalStateException.
            this.appServices = Preconditions.checkNotNull(appServices);
            return this;
        }
    }
}
