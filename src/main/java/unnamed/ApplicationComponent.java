/*
 * Builds the parking plugin's object graph on top of an AppComponent and a ParkingModule taken
 * from a Builder, and serves it in three ways. The constructor creates every provider once, in
 * dependency order, and wraps five of them in DoubleCheck so that each of those yields one
 * instance per ApplicationComponent. The long run of AppComponent getters passes straight through
 * to the wrapped component and turns a null result into a NullPointerException. The inject methods
 * fill the fields of the boot receiver, the dashboard card, the parking fragment and the buttons
 * container. A TimerModel handed out by any inject method comes from the same cached provider.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import com.gm.gemini.model.TimerDataSource;
import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import com.gm.plugin.parking.ui.fullscreen.buttons.ParkingButtonsContainer;
import com.gm.plugin.parking.util.BootReceiver;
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
 * Both injector interfaces share one graph, so a boot receiver and the parking UI injected from
 * the same instance share its cached singletons.
 */
public final class ApplicationComponent implements BootReceiverInjector, ParkingComponent {
    /**
     * Source of every pass-through getter and of the small per-binding providers below; it is
     * asked again on each call rather than copied into fields.
     */
    private AppComponent appComponent;
    private ContextFactory contextFactory;
    /**
     * Cached per component: the alarm manager is made from the module and the context provider
     * once, then reused by the timer alarm scheduler.
     */
    private Provider<AlarmManager> alarmManagerProvider;
    private VehicleFactory vehicleFactory;
    private TimerAlarmSchedulerFactory timerAlarmSchedulerFactory;
    /**
     * Cached timer helper built from the module, passed on to the timer model provider.
     */
    private Provider<TimerHelper> timerHelperProvider;
    private SystemClockFactory systemClockFactory;
    private DataSourceFactory dataSourceFactory;
    private SharedPreferenceFactory sharedPreferenceFactory;
    private ReverseGeoCoderFactory reverseGeoCoderFactory;
    private EventBusFactory eventBusFactory;
    private VehicleServiceHelperFactory vehicleServiceHelperFactory;
    private AuthManagerFactory authManagerFactory;
    private FeatureGateProvider featureGateProvider;
    private OnStarSubscribedConditionProvider onStarConditionProvider;
    /**
     * Derived from the vehicle provider and the OnStar condition, and handed to parking support.
     */
    private RouteCommandSupportedConditionProvider routeCommandCondition;
    private RegionEntitlementFactory regionEntitlementFactory;
    /**
     * Cached per component, built from the module and the region entitlement provider, and handed
     * to the parking support factory.
     */
    private Provider<TelenavSearchService> telenavSearchProvider;
    private CommandEventDispatcherFactory commandEventDispatcher;
    private LocaleProviderFactory localeProviderFactory;
    private LocationTrackerProvider locationTrackerProvider;
    private CurrentLocationControllerFactory currentLocationFactory;
    private LocationSupportedConditionProvider locationSupportedCondition;
    /**
     * Combines eleven providers into the parking support binding that the timer data source
     * factory depends on.
     */
    private ParkingSupportFactory parkingSupport;
    private TimerDataSourceFactory timerDataSourceFactory;
    private Provider<TimerDataSource> timerDataSourceProvider;
    /**
     * Single TimerModel for this component; BootReceiver, the dashboard card and the buttons
     * container all receive this one instance when injected from the same component.
     */
    private Provider<TimerModel> timerModelProvider;

    /**
     * The byte argument is ignored and only routes to the private constructor. Nothing here checks
     * that builder.component is set; ParkingComponentFactory performs that check before calling.
     */
    public ApplicationComponent(Builder builder, byte marker) {
        this(builder);
    }

    /**
     * Returns an empty Builder; the caller sets its public component and module fields before
     * passing it to the constructor.
     */
    public static Builder builder() {
        return new Builder((byte)0);
    }

    /**
     * Order matters: each provider is created after the providers it takes, so the chain runs from
     * context and vehicle through the location, condition and search providers to parking support,
     * the timer data source and finally the timer model.
     */
    private ApplicationComponent(Builder builder) {
        this.appComponent = builder.component;
        this.contextFactory = new ContextFactory(builder.component);
        // DoubleCheck memoizes the provider, so the first get() builds the alarm manager and later
        // calls return that same object.
        this.alarmManagerProvider = DoubleCheck.provider(ProvideAlarmManagerFactory.create(builder.module, this.contextFactory));
        this.vehicleFactory = new VehicleFactory(builder.component);
        this.timerAlarmSchedulerFactory = TimerAlarmSchedulerFactory.create(this.contextFactory, this.alarmManagerProvider, this.vehicleFactory);
        this.timerHelperProvider = DoubleCheck.provider(ProvideTimerHelperFactory.create(builder.module, TimerHelperFactory.create()));
        this.systemClockFactory = new SystemClockFactory(builder.component);
        this.dataSourceFactory = new DataSourceFactory(builder.component);
        this.sharedPreferenceFactory = new SharedPreferenceFactory(builder.component);
        this.reverseGeoCoderFactory = ReverseGeoCoderFactory.create(this.contextFactory);
        this.eventBusFactory = new EventBusFactory(builder.component);
        this.vehicleServiceHelperFactory = new VehicleServiceHelperFactory(builder.component);
        this.authManagerFactory = new AuthManagerFactory(builder.component);
        // The feature gate is derived from the auth manager provider and feeds the OnStar
        // condition, which both the route-command and the location-supported conditions reuse.
        this.featureGateProvider = FeatureGateProvider.of(this.authManagerFactory);
        this.onStarConditionProvider = OnStarSubscribedConditionProvider.create(this.featureGateProvider);
        this.routeCommandCondition = RouteCommandSupportedConditionProvider.create(this.vehicleFactory, this.onStarConditionProvider);
        this.regionEntitlementFactory = new RegionEntitlementFactory(builder.component);
        this.telenavSearchProvider = DoubleCheck.provider(ProvideTelenavSearchServiceFactory.create(builder.module, this.regionEntitlementFactory));
        this.commandEventDispatcher = CommandEventDispatcherFactory.create(this.contextFactory);
        this.localeProviderFactory = new LocaleProviderFactory(builder.component);
        this.locationTrackerProvider = LocationTrackerProvider.create(this.contextFactory, this.localeProviderFactory);
        // The current-location controller depends on the location tracker, the locale provider and
        // the event bus, so those three must exist before this line.
        this.currentLocationFactory = CurrentLocationControllerFactory.create(this.locationTrackerProvider, this.localeProviderFactory, this.eventBusFactory);
        this.locationSupportedCondition = LocationSupportedConditionProvider.create(this.vehicleFactory, this.onStarConditionProvider);
        this.parkingSupport = ParkingSupportFactory.create(this.sharedPreferenceFactory, this.reverseGeoCoderFactory, this.eventBusFactory, this.dataSourceFactory, this.vehicleFactory, this.vehicleServiceHelperFactory, this.routeCommandCondition, this.telenavSearchProvider, this.commandEventDispatcher, this.currentLocationFactory, this.locationSupportedCondition);
        this.timerDataSourceFactory = TimerDataSourceFactory.create(this.dataSourceFactory, this.parkingSupport, this.vehicleFactory);
        // Wrapping the timer data source factory in DoubleCheck gives one data source per
        // component, and that cached provider is what the timer model provider receives.
        this.timerDataSourceProvider = DoubleCheck.provider(ProvideTimerDataSourceFactory.create(builder.module, this.timerDataSourceFactory));
        // The timer model draws on the alarm scheduler, timer helper, clock, timer data source and
        // event bus, so it must be the last provider built.
        this.timerModelProvider = DoubleCheck.provider(ProvideTimerModelFactory.create(builder.module, this.timerAlarmSchedulerFactory, this.timerHelperProvider, this.systemClockFactory, this.timerDataSourceProvider, this.eventBusFactory));
    }

    @Override
    public final SubscriberService getAccountDataSource() {
        // Each pass-through getter asks appComponent afresh on every call and throws
        // NullPointerException with the given message if it returns null; this class keeps no
        // copy.
        return Preconditions.checkNotNull(this.appComponent.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Application getApplication() {
        return Preconditions.checkNotNull(this.appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final DemoMode getAuthManager() {
        // Same source as AuthManagerFactory, which feeds the feature gate behind the OnStar
        // condition.
        return Preconditions.checkNotNull(this.appComponent.getAuthManager(), "Cannot return null from a non-@Nullable component method");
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
    public final BleVehicleDataHandler getBleVehicleDataHandler() {
        return Preconditions.checkNotNull(this.appComponent.getBleVehicleDataHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final BrandState getBuildConfiguration() {
        // Also read by inject(ParkingComponentFactory) when building the location-sharing
        // condition.
        return Preconditions.checkNotNull(this.appComponent.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CacheStore getCachedDataSource() {
        return Preconditions.checkNotNull(this.appComponent.getCachedDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AccountManager getDataSource() {
        // Same object that DataSourceFactory serves; the card's connection and location-sharing
        // conditions take it at injection time.
        return Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ThemeProvider defaultThemeProvider() {
        return Preconditions.checkNotNull(this.appComponent.defaultThemeProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final EventBus getEventBus() {
        // Same bus that EventBusFactory hands to the current-location controller, parking support,
        // the timer model and each new ParkingModel.
        return Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ClientConfig2 getDeviceIdProvider() {
        return Preconditions.checkNotNull(this.appComponent.getDeviceIdProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final String getFacebookAppId() {
        // The one pass-through without a null check, so it returns null whenever the wrapped
        // component does.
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
        return Preconditions.checkNotNull(this.appComponent.getGateKeeper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getAccountLocale() {
        // Account and device locales are separate bindings; the locale-dependent providers inside
        // this graph use getLocaleProvider instead.
        return Preconditions.checkNotNull(this.appComponent.getAccountLocale(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Locale getDeviceLocale() {
        return Preconditions.checkNotNull(this.appComponent.getDeviceLocale(), "Cannot return null from a non-@Nullable component method");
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
    public final PropulsionTypeHelper getPropulsionTypeHelper() {
        return Preconditions.checkNotNull(this.appComponent.getPropulsionTypeHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionCountryConfigUtil getRegionCountryConfigUtil() {
        return Preconditions.checkNotNull(this.appComponent.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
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
        // Same source that VehicleServiceHelperFactory wraps; the card's telematics gate looks it
        // up again on every request.
        return Preconditions.checkNotNull(this.appComponent.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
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
        // Pass-through only; the graph's command event dispatcher is built from the context
        // provider rather than from this getter.
        return Preconditions.checkNotNull(this.appComponent.getVehicleCommandEventHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final RegionResolver getRegionEntitlement() {
        // Same source as RegionEntitlementFactory, which serves the Telenav search provider, the
        // card's region check and the fragment's legal dialog.
        return Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SmartAlertController getSmartAlertController() {
        return Preconditions.checkNotNull(this.appComponent.getSmartAlertController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppShortcutManager getAppShortcutManager() {
        return Preconditions.checkNotNull(this.appComponent.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppSettings getDevPreferences() {
        // Also read by inject(ParkingComponentFactory) when building the location-sharing
        // condition.
        return Preconditions.checkNotNull(this.appComponent.getDevPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SystemClockFacade getSystemClockFacade() {
        // Same source that SystemClockFactory reads for the timer model.
        return Preconditions.checkNotNull(this.appComponent.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CmsSdk getCmsSdk() {
        return Preconditions.checkNotNull(this.appComponent.getCmsSdk(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AppLinkManager getAppLinkManager() {
        return Preconditions.checkNotNull(this.appComponent.getAppLinkManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SortedViewList getAlertTrayModel() {
        return Preconditions.checkNotNull(this.appComponent.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final NotificationManagerCompat getNotificationManagerCompat() {
        return Preconditions.checkNotNull(this.appComponent.getNotificationManagerCompat(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final AuthSdkCreator getAuthSdkCreator() {
        return Preconditions.checkNotNull(this.appComponent.getAuthSdkCreator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final ApiClientFactory getAppSdkConfigInitializer() {
        return Preconditions.checkNotNull(this.appComponent.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PreferenceStore getDefaultSharedPreferenceFacade() {
        // Only the default store feeds SharedPreferenceFactory, and through it parking support,
        // the parking models and the legal dialog.
        return Preconditions.checkNotNull(this.appComponent.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final PreferenceStore getOmnibusSharedPreferenceFacade() {
        return Preconditions.checkNotNull(this.appComponent.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final LocaleResolver3 getLocaleProvider() {
        // Same source as LocaleProviderFactory, which feeds the location tracker and the
        // current-location controller.
        return Preconditions.checkNotNull(this.appComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Optional<Vehicle> getVehicle() {
        // Only the Optional itself must be non-null; an absent vehicle passes the check.
        return Preconditions.checkNotNull(this.appComponent.getVehicle(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final List<? extends Vehicle> vehicles() {
        // An empty list passes the null check; only a null list throws.
        return Preconditions.checkNotNull(this.appComponent.vehicles(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final StringProvider getResourceUtil() {
        // The inject methods below call appComponent.getResourceUtil() directly with the same
        // check rather than going through this method.
        return Preconditions.checkNotNull(this.appComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final Context getContext() {
        // Same source as ContextFactory, which supplies the inflater and every context-taking
        // object in the inject methods.
        return Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final SetGuard getEventBusRegistration() {
        return Preconditions.checkNotNull(this.appComponent.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CountryConfigUtil getCountryConfigUtil() {
        return Preconditions.checkNotNull(this.appComponent.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final CommandEntitlementCondition getWifiServiceEntitlement() {
        // The entitlement getters from here on are plain pass-throughs with the same null check,
        // each reading its own binding of the wrapped component.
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
    public final void inject(BootReceiver bootReceiver) {
        // Takes the cached timer model, so the receiver and any card injected by this component
        // share one TimerModel.
        bootReceiver.timerModel = this.timerModelProvider.get();
    }

    /**
     * The parking card's router has no binding in this graph; the card sets it from the vehicle
     * component.
     */
    @Override
    public final void inject(ParkingComponentFactory parkingCard) {
        // The inflater comes from the context served by ContextFactory, and getDashboardCardView
        // uses it to inflate the card layout.
        parkingCard.layoutInflater = LayoutInflater.from(this.contextFactory.get());
        parkingCard.stringProvider = Preconditions.checkNotNull(this.appComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
        // A fresh quick-view controller per injection; the card hands it to the container layout
        // it inflates.
        parkingCard.quickViewCallbacks = new QuickViewModule.QuickViewController();
        // Receives the vehicle provider itself rather than an Optional fetched now.
        parkingCard.vehiclePresentCondition = new VehiclePresentCondition(this.vehicleFactory);
        // The OnStar condition and data source are fetched now, so the command support built here
        // gets the values current at injection; the build configuration and dev preferences go
        // through the checked getters.
        parkingCard.locationSharingCondition = new LocationSharingCondition(new VehicleCommandSupport(this.vehicleFactory, this.onStarConditionProvider.get(), this.dataSourceFactory.get()), getBuildConfiguration(), getDevPreferences());
        parkingCard.timerModel = this.timerModelProvider.get();
        // Built from the same three inputs as the VehicleCommandSupport above;
        // ParkingClickListener calls isConnected on it before requesting a location update.
        parkingCard.vehicleCommandSupport = new ConnectionState(this.vehicleFactory, this.onStarConditionProvider.get(), this.dataSourceFactory.get());
        // Fetched once here, so canShowDashboardCardView uses this resolver for the card's
        // lifetime.
        parkingCard.regionResolver = this.regionEntitlementFactory.get();
        // The lambda looks up the vehicle service helper each time it runs and sends the
        // VEHICLE_LOCATION action; ParkingClickListener invokes it as requestUpdate.
        parkingCard.telematicsGate = () -> this.vehicleServiceHelperFactory.get().sendCommand(MyGMVehicleService.Action.VEHICLE_LOCATION);
    }

    /**
     * ParkingPresenter takes a Navigator, which this graph does not bind: the presenter gets the
     * navigator of the activity that hosts the fragment.
     */
    @Override
    public final void inject(ParkingFragment fragment) {
        // One context is fetched and shared by the dialogs, intent helpers, announcer, login state
        // and legal dialog below.
        Context context = this.contextFactory.get();
        // A new ParkingModel per fragment, separate from the model the buttons container gets.
        fragment.parkingModel = new ParkingModel(this.sharedPreferenceFactory.get(), this.locationTrackerProvider.get(), this.dataSourceFactory.get(), this.vehicleServiceHelperFactory.get(), this.eventBusFactory.get());
        fragment.progressDialogs = new NavBar(context);
        fragment.dialogs = new ParkingDialogs(context);
        // The presenter gets the fragment's own model. The host activity must implement
        // MainActivityHost, or the cast throws ClassCastException, and the fragment must be
        // attached, because getActivity() returns null otherwise.
        fragment.presenter = new ParkingPresenter(fragment.parkingModel, this.eventBusFactory.get(),
                ((MainActivityHost) fragment.getActivity()).getNavigator(),
                Preconditions.checkNotNull(this.appComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method"),
                new IntentHelper(context), new AccessibilityAnnouncer(context), new LoginState(context),
                new LegalAcceptanceDialog(context, this.sharedPreferenceFactory.get(), new IntentHelper(context), this.regionEntitlementFactory.get()));
    }

    @Override
    public final void inject(ParkingButtonsContainer container) {
        // Builds a separate ParkingModel for the container, independent of any fragment's model.
        container.parkingModel = new ParkingModel(this.sharedPreferenceFactory.get(), this.locationTrackerProvider.get(), this.dataSourceFactory.get(), this.vehicleServiceHelperFactory.get(), this.eventBusFactory.get());
        // The photo presenter pairs that model with the cached TimerModel, so it works on the same
        // timer object as the card and boot receiver of this component.
        container.timerPresenter = new TimerPhotoPresenter(container.parkingModel, this.timerModelProvider.get(),
                Preconditions.checkNotNull(this.appComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Calls getLocaleProvider on every get(), without caching; feeds the location tracker and the
     * current-location controller.
     */
    static final class LocaleProviderFactory implements Provider<LocaleResolver3> {
        private final AppComponent component;

        LocaleProviderFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final LocaleResolver3 get() {
            return (LocaleResolver3)Preconditions.checkNotNull(this.component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read on every get(); serves the Telenav search provider and, fetched once per injection, the
     * card and the fragment's legal dialog.
     */
    static final class RegionEntitlementFactory implements Provider<RegionResolver> {
        private final AppComponent component;

        RegionEntitlementFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final RegionResolver get() {
            return (RegionResolver)Preconditions.checkNotNull(this.component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the feature gate, which underlies the OnStar subscription condition.
     */
    static final class AuthManagerFactory implements Provider<DemoMode> {
        private final AppComponent component;

        AuthManagerFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final DemoMode get() {
            return (DemoMode)Preconditions.checkNotNull(this.component.getAuthManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read on every get(); each ParkingModel and the card's telematics gate fetch it through here.
     */
    static final class VehicleServiceHelperFactory implements Provider<VehicleServiceLauncher> {
        private final AppComponent component;

        VehicleServiceHelperFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final VehicleServiceLauncher get() {
            return (VehicleServiceLauncher)Preconditions.checkNotNull(this.component.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read on every get(); supplies the bus to parking support, location, timer and model code.
     */
    static final class EventBusFactory implements Provider<EventBus> {
        private final AppComponent component;

        EventBusFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final EventBus get() {
            return (EventBus)Preconditions.checkNotNull(this.component.getEventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves the default preference store, not the omnibus one, to parking support, each
     * ParkingModel and the legal dialog.
     */
    static final class SharedPreferenceFactory implements Provider<PreferenceStore> {
        private final AppComponent component;

        SharedPreferenceFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final PreferenceStore get() {
            return (PreferenceStore)Preconditions.checkNotNull(this.component.getDefaultSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves getDataSource to parking support, the timer data source factory, each ParkingModel
     * and the card's conditions.
     */
    static final class DataSourceFactory implements Provider<AccountManager> {
        private final AppComponent component;

        DataSourceFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final AccountManager get() {
            return (AccountManager)Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read on every get() and passed to the timer model provider.
     */
    static final class SystemClockFactory implements Provider<SmartDriverConfig> {
        private final AppComponent component;

        SystemClockFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final SmartDriverConfig get() {
            return (SmartDriverConfig)Preconditions.checkNotNull(this.component.getSystemClockFacade(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the wrapped Optional unchanged, so an absent vehicle reaches the conditions and
     * factories that take this provider; only a null Optional throws.
     */
    static final class VehicleFactory implements Provider<Optional<Vehicle>> {
        private final AppComponent component;

        VehicleFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Optional<Vehicle> get() {
            return (Optional<Vehicle>)Preconditions.checkNotNull(this.component.getVehicle(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fetched on every get(); supplies the alarm manager, geocoder, command dispatcher, location
     * tracker and the context of each inject method.
     */
    static final class ContextFactory implements Provider<Context> {
        private final AppComponent component;

        ContextFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Context get() {
            return (Context)Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the two inputs the component constructor reads; both fields are public and set
     * directly.
     */
    public static final class Builder {
        public ParkingModule module;
        public AppComponent component;

        /**
         * Package-private entry that ignores its byte and defers to the private constructor, so
         * code outside the package goes through ApplicationComponent.builder().
         */
        Builder(byte marker) {
            this();
        }

        private Builder() {
        }
    }
}
