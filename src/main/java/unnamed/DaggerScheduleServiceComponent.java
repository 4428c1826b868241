/*
 * Wires the schedule-service screens from a VehicleComponent2. Each inject method builds
 * presenters and helpers from the vehicle component's getters, passing every value through a null
 * check, while the plain getters and the view inject overloads pass straight through to it. Most
 * helpers are built new on each call. Two objects are shared across injections: the
 * InfoBlockManager cached in the AppointmentsHolder, and this component's one
 * MaintenanceScheduleModel. Some presenters receive suppliers instead of values, so the router,
 * flow completion and vehicle are obtained when used rather than at injection.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;
import com.gm.gemini.core.BluetoothBroadcastReceiver;
import com.gm.gemini.model.Region;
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
import com.gm.plugin.schedule_service.step_maintenance.MaintenanceScheduleModel;
import com.gm.plugin.schedule_service.ui.card.ScheduleServiceDashboardCard;
import com.google.common.base.Optional;
import com.squareup.okhttp.OkHttpClient;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import java.util.List;
import java.util.Locale;

import retrofit.RequestInterceptor;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Graph of the schedule-service plugin, built by ScheduleServiceCard.onCreated over the vehicle
 * component: every app-wide getter is the vehicle component's. The views and screens without
 * injected fields get nothing; the others get what the vehicle component gives them.
 */
public final class DaggerScheduleServiceComponent implements ScheduleServiceComponent {
    /**
     * The parent graph; every value this component hands out or wires in comes from it, and
     * nothing here checks that the builder set it before the first call dereferences it.
     */
    private final VehicleComponent2 vehicleComponent;
    /**
     * Holds the lazily built InfoBlockManager; because it arrives through the builder, the cached
     * manager lives as long as the holder and is shared by any component given the same holder.
     */
    final AppointmentsHolder appointmentsHolder;
    /**
     * One model per component instance, passed to the maintenance input presenter; building a new
     * component gives a new model.
     */
    private final MaintenanceScheduleModel maintenanceSchedule = new MaintenanceScheduleModel();

    public DaggerScheduleServiceComponent(Builder builder, byte marker) {
        // Copies the builder's two fields as they are, without null checks.
        this.vehicleComponent = builder.vehicleComponent;
        this.appointmentsHolder = builder.appointmentsHolder;
    }

    /**
     * Returns a builder whose two fields start null and must be assigned by the caller.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Public fields with no setters; callers assign them directly before passing the builder
         * to the constructor.
         */
        public VehicleComponent2 vehicleComponent;
        public AppointmentsHolder appointmentsHolder;

        Builder() {
        }
    }

    /**
     * Throws NullPointerException with this message as soon as the vehicle component returns null,
     * so a missing dependency fails during wiring instead of later inside a presenter.
     */
    private static <T> T checked(T value) {
        return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void injectCardView(ScheduleServiceDashboardCard container) {
    }

    /**
     * Check-then-create cache: the first call builds the manager and stores it in the holder, and
     * later calls from the card, the appointments fragment and the schedule view return that same
     * instance.
     */
    private InfoBlockManager appointments() {
        if (appointmentsHolder.appointments == null) {
            // The seen tracker works over the default preference facade and an account session,
            // and the locale condition combines the locale provider, a feature gate over the auth
            // manager and the region entitlement.
            appointmentsHolder.appointments = new InfoBlockManager(checked(vehicleComponent.getResourceUtil()),
                    new InfoBlockSeenTracker(checked(vehicleComponent.getDefaultSharedPreferenceFacade()),
                            new AccountManagerSession(checked(vehicleComponent.getDataSource()))),
                    NorthAmericaUsLocaleConditionProvider.create(checked(vehicleComponent.getLocaleProvider()),
                            new FeatureGate2(checked(vehicleComponent.getAuthManager())), checked(vehicleComponent.getRegionEntitlement())),
                    new EventDispatcher(checked(vehicleComponent.getEventBus())), checked(vehicleComponent.getDevPreferences()));
        }
        return appointmentsHolder.appointments;
    }

    /**
     * Built anew on each call, which happens each time the card presenter's supplier is asked for
     * a router.
     */
    private AppointmentRouter appointmentRouter() {
        // This one gate instance is shared by the owner center condition and the region card
        // eligibility of the router.
        FeatureGate2 featureGate = new FeatureGate2(checked(vehicleComponent.getAuthManager()));
        // The method reference this::flowCompletion defers building the flow completion, and its
        // terms navigator, until the router calls it, and every such call builds a new one.
        return new AppointmentRouter(checked(vehicleComponent.getDataSource()), checked(vehicleComponent.preferredDealerFacade()),
                checked(vehicleComponent.getRouter()), new OwnerCenterCondition(featureGate),
                new CountryFormLookup(checked(vehicleComponent.getLocaleProvider()), checked(vehicleComponent.getResourceUtil())),
                this::flowCompletion, new RegionCardEligibility(checked(vehicleComponent.getRegionEntitlement()), featureGate));
    }

    private FlowCompletion flowCompletion() {
        // The same terms navigator wiring as in injectScheduleFragment, except that here the
        // account data source is fetched again for each argument that needs it.
        TermsNavigator termsNavigator = new TermsNavigator(checked(vehicleComponent.getDataSource()),
                new DealerPreferences(checked(vehicleComponent.getRegionEntitlement()), checked(vehicleComponent.getDataSource())),
                checked(vehicleComponent.getGateKeeper()), checked(vehicleComponent.getEventBus()), new TermsCallbacks(),
                new SdkConfigGroup(checked(vehicleComponent.getOCSDKConfig()), checked(vehicleComponent.getAppSdkConfigInitializer()),
                        checked(vehicleComponent.getRegionEntitlement())),
                checked(vehicleComponent.getTaskRunner()), new OnStarSubscribedCondition(new FeatureGate2(checked(vehicleComponent.getAuthManager()))));
        // Each call returns a new completion with its own terms navigator and nav bar.
        return new FlowCompletion(termsNavigator, new NavBar(checked(vehicleComponent.getContext())), checked(vehicleComponent.getEventBus()));
    }

    @Override
    public final void injectCard(ScheduleServiceCard card) {
        // The presenter gets a supplier rather than a router, so the router, and the flow
        // completion behind it, are built only when the presenter asks.
        card.presenter = new AppointmentRequestHandler(checked(vehicleComponent.getEventBus()), this::appointmentRouter);
        // The cached manager, the same instance the appointments fragment and the schedule view
        // receive.
        card.appointmentsHelper = appointments();
        // The vehicle is passed as a lambda, so the European driver condition reads the vehicle
        // component's current vehicle each time it is evaluated, not the one present at injection.
        card.visibilityChecker = new VehicleRegionCondition(new DefaultEuropeanDriverCondition(() -> checked(vehicleComponent.getVehicle())),
                checked(vehicleComponent.getRegionEntitlement()), checked(vehicleComponent.getLocaleProvider()), checked(vehicleComponent.getDataSource()));
        card.inflater = checked(vehicleComponent.getLayoutInflater());
        card.stringProvider = checked(vehicleComponent.getResourceUtil());
        card.navigator = checked(vehicleComponent.getRouter());
        card.regionChecker = checked(vehicleComponent.getRegionEntitlement());
        // A new FeatureGate2 over the auth manager; gates are never shared between the card's
        // fields.
        card.featureChecker = new FeatureGate2(checked(vehicleComponent.getAuthManager()));
        card.cardHolder = new CardHolder(new ServiceVisitBridge(checked(vehicleComponent.getEventBus())));
    }

    /**
     * The appointments service's adapters: calls on the IO scheduler, results on the main thread.
     */
    private RestAdapterFactory2 restAdapterFactory() {
        // Each call makes a new factory, so the detail and appointments presenters do not share
        // one, and RequestInterceptor.NONE adds nothing to outgoing requests.
        return new RestAdapterFactory2(RequestInterceptor.NONE, Schedulers.io(), AndroidSchedulers.mainThread());
    }

    @Override
    public final void injectDetailFragment(AppointmentDetailFragment detailFragment) {
        detailFragment.navigator = checked(vehicleComponent.getRouter());
        // The navigation destination condition reads the vehicle through a supplier at evaluation
        // time and also consults the subscribed condition, which wraps a new feature gate.
        detailFragment.presenter = new AppointmentDetailPresenter(
                new NavDestinationCondition(() -> checked(vehicleComponent.getVehicle()),
                        new OnStarSubscribedCondition(new FeatureGate2(checked(vehicleComponent.getAuthManager())))),
                new LoginState(checked(vehicleComponent.getContext())), restAdapterFactory(), checked(vehicleComponent.getPermissionFacade()),
                checked(vehicleComponent.getDefaultSharedPreferenceFacade()), checked(vehicleComponent.getOCSDKConfig()),
                checked(vehicleComponent.getRouter()), new IntentHelper(checked(vehicleComponent.getContext())));
    }

    /**
     * The landing's presenter with the latest service visit's presenter; the required maintenance
     * schedule is offered in North America.
     */
    @Override
    public final void injectAppointmentsFragment(ServiceAppointmentsFragment appointmentsFragment) {
        // The fragment and its presenter both receive the vehicle component's router.
        appointmentsFragment.navigator = checked(vehicleComponent.getRouter());
        // Fetched once and reused by the visit manager, the visit presenter and the appointments
        // presenter, so all three see the same account source.
        AccountManager accounts = checked(vehicleComponent.getDataSource());
        RegionResolver regions = checked(vehicleComponent.getRegionEntitlement());
        ServiceVisitManager visits = new ServiceVisitManager(new ServiceVisitBaseUrl(checked(vehicleComponent.getAppSdkConfigInitializer())),
                accounts, checked(vehicleComponent.getGateKeeper()), checked(vehicleComponent.getTaskRunner()));
        // The dealer facade is cast to FavoriteDealersImpl, so the vehicle component must return
        // that implementation or this throws ClassCastException. The second-to-last argument is a
        // lambda over the region resolver, so the North America test runs each time the presenter
        // asks; the last is the shared cached manager.
        appointmentsFragment.presenter = new ServiceAppointmentsPresenter(checked(vehicleComponent.getRouter()), accounts,
                checked(vehicleComponent.getOCSDKConfig()), restAdapterFactory(), (FavoriteDealersImpl) checked(vehicleComponent.preferredDealerFacade()),
                checked(vehicleComponent.getResourceUtil()), new LoginState(checked(vehicleComponent.getContext())), new ServiceAppointmentList(),
                new ServiceVisitPresenter(visits, accounts, checked(vehicleComponent.getResourceUtil()), regions, checked(vehicleComponent.getRouter()), new ServiceVisitUtil()),
                () -> regions.isRegion(Region.NA), appointments());
    }

    /**
     * The input screen's presenter looks the schedule up and keeps it in the plugin's one
     * schedule model, which the schedule detail screen reads.
     */
    @Override
    public final void injectMaintenanceInput(MaintenanceInputFragment maintenanceFragment) {
        // One account source and one diagnostics reader feed the progress controller, the unit
        // system checker and the presenter.
        AccountManager accounts = checked(vehicleComponent.getDataSource());
        DiagnosticsReader diagnostics = new DiagnosticsReader(accounts, checked(vehicleComponent.getVehicleDiagnosticsCache()));
        LocaleResolver3 locales = checked(vehicleComponent.getLocaleProvider());
        // The router is cast to RouteNavigator and used twice, as the fragment's vehicle session
        // and as the presenter's router; a router of any other type throws ClassCastException
        // here.
        RouteNavigator router = (RouteNavigator) checked(vehicleComponent.getRouter());
        maintenanceFragment.progressController = new ProgressController(diagnostics);
        maintenanceFragment.vehicleSession = router;
        // Unlike the card's visibility checker, the vehicle description provider receives the
        // Optional vehicle read at injection time. The step maintenance manager, the country
        // matcher and the presenter all share one locale resolver, and maintenanceSchedule is this
        // component's single model.
        maintenanceFragment.presenter = new MaintenanceInputPresenter(checked(vehicleComponent.getResourceUtil()), new UnitSystemChecker(accounts, diagnostics),
                locales, router, new VehicleDescriptionProvider(checked(vehicleComponent.getVehicle())), new NavBar(checked(vehicleComponent.getContext())),
                new StepMaintenanceManager(checked(vehicleComponent.getGateKeeper()), checked(vehicleComponent.getTaskRunner()), accounts,
                        new StepMaintenanceBaseUrl(checked(vehicleComponent.getAppSdkConfigInitializer())), locales),
                new LoginState(checked(vehicleComponent.getContext())), maintenanceSchedule, new ServiceVisitBridge(checked(vehicleComponent.getEventBus())),
                new CountryMatcher(locales));
    }

    @Override
    public final void injectMaintenanceSchedule(MaintenanceScheduleFragment scheduleFragment) {
    }

    @Override
    public final void injectScheduleView(ScheduleView scheduleView) {
        // Receives the cached manager, the same one the card and the appointments fragment use.
        scheduleView.appointments = appointments();
    }

    /**
     * The online scheduling form of the dealer, posted with the owner's details, the vehicle and
     * its oil life.
     */
    @Override
    public final void injectScheduleFragment(ScheduleFragment scheduleFragment) {
        // The account source is fetched once and reused by the dealer preferences, the terms
        // navigator and the presenter, and the one feature gate backs the subscribed, owner center
        // and region eligibility conditions.
        AccountManager accounts = checked(vehicleComponent.getDataSource());
        FeatureGate2 featureGate = new FeatureGate2(checked(vehicleComponent.getAuthManager()));
        TermsNavigator termsNavigator = new TermsNavigator(accounts,
                new DealerPreferences(checked(vehicleComponent.getRegionEntitlement()), accounts),
                checked(vehicleComponent.getGateKeeper()), checked(vehicleComponent.getEventBus()), new TermsCallbacks(),
                new SdkConfigGroup(checked(vehicleComponent.getOCSDKConfig()), checked(vehicleComponent.getAppSdkConfigInitializer()),
                        checked(vehicleComponent.getRegionEntitlement())),
                checked(vehicleComponent.getTaskRunner()), new OnStarSubscribedCondition(featureGate));
        // The presenter keeps the Optional vehicle read at injection; it is not looked up again
        // through a supplier as in the card and detail wiring.
        scheduleFragment.presenter = new OnlineServiceFormPresenter(checked(vehicleComponent.getVehicle()),
                new DiagnosticsReader(accounts, checked(vehicleComponent.getVehicleDiagnosticsCache())), checked(vehicleComponent.getResourceUtil()),
                checked(vehicleComponent.getLocaleProvider()), checked(vehicleComponent.getOkHttpClient()), checked(vehicleComponent.preferredDealerFacade()),
                accounts, checked(vehicleComponent.getOCSDKConfig()), new LoginState(checked(vehicleComponent.getContext())), termsNavigator,
                new EnrollWaitNavigator(checked(vehicleComponent.getContext()), accounts), checked(vehicleComponent.getEventBus()),
                checked(vehicleComponent.getDefaultSharedPreferenceFacade()), checked(vehicleComponent.getRouter()), new OnStarSubscribedCondition(featureGate),
                new OwnerCenterCondition(featureGate), new NavBar(checked(vehicleComponent.getContext())), new PhoneNumberFormatter(),
                new RegionCardEligibility(checked(vehicleComponent.getRegionEntitlement()), featureGate));
    }

    /**
     * From here on each getter returns the vehicle component's value without the checked()
     * wrapper, so a null from the vehicle component passes through unchanged.
     */
    @Override
    public final SubscriberService getAccountDataSource() {
        return vehicleComponent.getAccountDataSource();
    }

    @Override
    public final Application getApplication() {
        return vehicleComponent.getApplication();
    }

    @Override
    public final DemoMode getAuthManager() {
        return vehicleComponent.getAuthManager();
    }

    @Override
    public final AccountRepository getAuthVault() {
        return vehicleComponent.getAuthVault();
    }

    @Override
    public final SecureKeyChainBackedCrypto getSecureKeyChainBackedCrypto() {
        return vehicleComponent.getSecureKeyChainBackedCrypto();
    }

    @Override
    public final BleVehicleDataHandler getBleVehicleDataHandler() {
        return vehicleComponent.getBleVehicleDataHandler();
    }

    @Override
    public final BrandState getBuildConfiguration() {
        return vehicleComponent.getBuildConfiguration();
    }

    @Override
    public final CacheStore getCachedDataSource() {
        return vehicleComponent.getCachedDataSource();
    }

    @Override
    public final AccountManager getDataSource() {
        return vehicleComponent.getDataSource();
    }

    @Override
    public final ThemeProvider defaultThemeProvider() {
        return vehicleComponent.defaultThemeProvider();
    }

    @Override
    public final EventBus getEventBus() {
        return vehicleComponent.getEventBus();
    }

    @Override
    public final ClientConfig2 getDeviceIdProvider() {
        return vehicleComponent.getDeviceIdProvider();
    }

    /**
     * Plain string values, returned as the vehicle component gives them.
     */
    @Override
    public final String getFacebookAppId() {
        return vehicleComponent.getFacebookAppId();
    }

    @Override
    public final String getEquipKey() {
        return vehicleComponent.getEquipKey();
    }

    @Override
    public final NotificationPresenter getGeminiNotificationManager() {
        return vehicleComponent.getGeminiNotificationManager();
    }

    @Override
    public final AuthManager2 getGateKeeperUtil() {
        return vehicleComponent.getGateKeeperUtil();
    }

    @Override
    public final AuthManager getGateKeeper() {
        return vehicleComponent.getGateKeeper();
    }

    /**
     * Two locales, the account's and the device's, each taken from its own getter on the vehicle
     * component.
     */
    @Override
    public final Locale getAccountLocale() {
        return vehicleComponent.getAccountLocale();
    }

    @Override
    public final Locale getDeviceLocale() {
        return vehicleComponent.getDeviceLocale();
    }

    @Override
    public final LogonService getLogonService() {
        return vehicleComponent.getLogonService();
    }

    @Override
    public final FanOutListener getLogoffService() {
        return vehicleComponent.getLogoffService();
    }

    /**
     * The same config object the inject methods pass, through checked(), to the detail,
     * appointments and form presenters.
     */
    @Override
    public final Config getOCSDKConfig() {
        return vehicleComponent.getOCSDKConfig();
    }

    @Override
    public final OkHttpClient getOkHttpClient() {
        return vehicleComponent.getOkHttpClient();
    }

    @Override
    public final PropulsionTypeHelper getPropulsionTypeHelper() {
        return vehicleComponent.getPropulsionTypeHelper();
    }

    @Override
    public final RegionCountryConfigUtil getRegionCountryConfigUtil() {
        return vehicleComponent.getRegionCountryConfigUtil();
    }

    @Override
    public final ClientConfig getTelenavSDKConfig() {
        return vehicleComponent.getTelenavSDKConfig();
    }

    @Override
    public final HttpClientProvider getServiceCacheUtil() {
        return vehicleComponent.getServiceCacheUtil();
    }

    /**
     * Selected and default brand configs come from two separate vehicle component getters of the
     * same type.
     */
    @Override
    public final Brand getSelectedServiceSDKConfig() {
        return vehicleComponent.getSelectedServiceSDKConfig();
    }

    @Override
    public final Brand getDefaultServiceSDKConfig() {
        return vehicleComponent.getDefaultServiceSDKConfig();
    }

    @Override
    public final Executor getTaskRunner() {
        return vehicleComponent.getTaskRunner();
    }

    @Override
    public final UnitConverter getUnitConversionUtil() {
        return vehicleComponent.getUnitConversionUtil();
    }

    @Override
    public final UnitOfMeasureStringProvider unitOfMeasureStringProvider() {
        return vehicleComponent.unitOfMeasureStringProvider();
    }

    @Override
    public final VehicleServiceLauncher vehicleServiceHelper() {
        return vehicleComponent.vehicleServiceHelper();
    }

    @Override
    public final ChargeSettingsBundle getThemeResolver() {
        return vehicleComponent.getThemeResolver();
    }

    @Override
    public final VehicleDataService getVehicleDataSource() {
        return vehicleComponent.getVehicleDataSource();
    }

    @Override
    public final CommandEventDispatcher getVehicleCommandEventHandler() {
        return vehicleComponent.getVehicleCommandEventHandler();
    }

    /**
     * The region resolver that the card, the appointments presenter and the form presenter also
     * receive.
     */
    @Override
    public final RegionResolver getRegionEntitlement() {
        return vehicleComponent.getRegionEntitlement();
    }

    @Override
    public final SmartAlertController getSmartAlertController() {
        return vehicleComponent.getSmartAlertController();
    }

    @Override
    public final AppShortcutManager getAppShortcutManager() {
        return vehicleComponent.getAppShortcutManager();
    }

    @Override
    public final AppSettings getDevPreferences() {
        return vehicleComponent.getDevPreferences();
    }

    @Override
    public final SystemClockFacade getSystemClockFacade() {
        return vehicleComponent.getSystemClockFacade();
    }

    @Override
    public final CmsSdk getCmsSdk() {
        return vehicleComponent.getCmsSdk();
    }

    @Override
    public final AppLinkManager getAppLinkManager() {
        return vehicleComponent.getAppLinkManager();
    }

    @Override
    public final SortedViewList getAlertTrayModel() {
        return vehicleComponent.getAlertTrayModel();
    }

    @Override
    public final NotificationManagerCompat getNotificationManagerCompat() {
        return vehicleComponent.getNotificationManagerCompat();
    }

    @Override
    public final AuthSdkCreator getAuthSdkCreator() {
        return vehicleComponent.getAuthSdkCreator();
    }

    @Override
    public final ApiClientFactory getAppSdkConfigInitializer() {
        return vehicleComponent.getAppSdkConfigInitializer();
    }

    /**
     * Two preference facades of one type; the default one is what the seen tracker and the detail
     * and form presenters receive.
     */
    @Override
    public final PreferenceStore getDefaultSharedPreferenceFacade() {
        return vehicleComponent.getDefaultSharedPreferenceFacade();
    }

    @Override
    public final PreferenceStore getOmnibusSharedPreferenceFacade() {
        return vehicleComponent.getOmnibusSharedPreferenceFacade();
    }

    @Override
    public final LocaleResolver3 getLocaleProvider() {
        return vehicleComponent.getLocaleProvider();
    }

    /**
     * An Optional, so an absent vehicle is a value rather than null; the suppliers built above
     * call this same getter on the vehicle component.
     */
    @Override
    public final Optional<Vehicle> getVehicle() {
        return vehicleComponent.getVehicle();
    }

    /**
     * A wildcard list, returned as the vehicle component gives it.
     */
    @Override
    public final List<? extends Vehicle> vehicles() {
        return vehicleComponent.vehicles();
    }

    @Override
    public final StringResolver getResourceUtil() {
        return vehicleComponent.getResourceUtil();
    }

    @Override
    public final Context getContext() {
        return vehicleComponent.getContext();
    }

    @Override
    public final SetGuard getEventBusRegistration() {
        return vehicleComponent.getEventBusRegistration();
    }

    @Override
    public final CountryConfigUtil getCountryConfigUtil() {
        return vehicleComponent.getCountryConfigUtil();
    }

    /**
     * Ten entitlement getters follow, each mapped to the vehicle component getter of the same
     * name.
     */
    @Override
    public final CommandEntitlementCondition getWifiServiceEntitlement() {
        return vehicleComponent.getWifiServiceEntitlement();
    }

    @Override
    public final CommandEntitlementCondition getTheftServiceEntitlement() {
        return vehicleComponent.getTheftServiceEntitlement();
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticReportsServiceEntitlement() {
        return vehicleComponent.getDiagnosticReportsServiceEntitlement();
    }

    @Override
    public final CommandEntitlementCondition getDiagnosticAlertServiceEntitlement() {
        return vehicleComponent.getDiagnosticAlertServiceEntitlement();
    }

    @Override
    public final CommandEntitlementCondition getProactiveAlertServiceEntitlement() {
        return vehicleComponent.getProactiveAlertServiceEntitlement();
    }

    @Override
    public final CommandEntitlementCondition getDealerMaintenanceServiceEntitlement() {
        return vehicleComponent.getDealerMaintenanceServiceEntitlement();
    }

    @Override
    public final CommandEntitlementCondition getEvChargeAbortEntitlement() {
        return vehicleComponent.getEvChargeAbortEntitlement();
    }

    @Override
    public final CommandEntitlementCondition getEvChargeCompleteEntitlement() {
        return vehicleComponent.getEvChargeCompleteEntitlement();
    }

    @Override
    public final CommandEntitlementCondition getEvPluginReminderEntitlement() {
        return vehicleComponent.getEvPluginReminderEntitlement();
    }

    @Override
    public final CommandEntitlementCondition getEvWeatherReminderEntitlement() {
        return vehicleComponent.getEvWeatherReminderEntitlement();
    }

    /**
     * The BLE helpers come from the vehicle component as well; this component builds none of them.
     */
    @Override
    public final BleRequestFactory getBleCommandHelper() {
        return vehicleComponent.getBleCommandHelper();
    }

    @Override
    public final CommandServiceLauncher getBleCommandServiceHelper() {
        return vehicleComponent.getBleCommandServiceHelper();
    }

    @Override
    public final PairingServiceLauncher getBleConnectServiceHelper() {
        return vehicleComponent.getBleConnectServiceHelper();
    }

    @Override
    public final SmrfVehicleQuery getBleDataHelper() {
        return vehicleComponent.getBleDataHelper();
    }

    @Override
    public final BleRequestStore getBleDatasource() {
        return vehicleComponent.getBleDatasource();
    }

    @Override
    public final BluetoothBroadcastReceiver getBluetoothBroadcastReceiver() {
        return vehicleComponent.getBluetoothBroadcastReceiver();
    }

    @Override
    public final BroadcastManager getBroadcastManager() {
        return vehicleComponent.getBroadcastManager();
    }

    @Override
    public final DigitalAssetSearch getDigitalAssetSearchSdk() {
        return vehicleComponent.getDigitalAssetSearchSdk();
    }

    @Override
    public final DisplayResourceUtil getDisplayResourceUtil() {
        return vehicleComponent.getDisplayResourceUtil();
    }

    @Override
    public final ChannelSubscriptionCommand getIdeNotificationPreferenceHandler() {
        return vehicleComponent.getIdeNotificationPreferenceHandler();
    }

    @Override
    public final LayoutInflater getLayoutInflater() {
        return vehicleComponent.getLayoutInflater();
    }

    @Override
    public final PermissionGateway getPermissionFacade() {
        return vehicleComponent.getPermissionFacade();
    }

    @Override
    public final QuickViewCallbacks getQuickViewController() {
        return vehicleComponent.getQuickViewController();
    }

    @Override
    public final SunsetWarningDialog getRemoteLinkSunsetUtil() {
        return vehicleComponent.getRemoteLinkSunsetUtil();
    }

    /**
     * The router handed to the inject methods above, where the maintenance input wiring casts it
     * to RouteNavigator.
     */
    @Override
    public final Navigator getRouter() {
        return vehicleComponent.getRouter();
    }

    @Override
    public final TimeFormatter getStringFormatterUtil() {
        return vehicleComponent.getStringFormatterUtil();
    }

    @Override
    public final VariantDataSource getVariantDataSource() {
        return vehicleComponent.getVariantDataSource();
    }

    @Override
    public final DiagnosticsCache getVehicleDiagnosticsCache() {
        return vehicleComponent.getVehicleDiagnosticsCache();
    }

    @Override
    public final ChargeRateSettings getVehicleFacade() {
        return vehicleComponent.getVehicleFacade();
    }

    /**
     * Each overload forwards to the vehicle component's overload for the same type; this component
     * sets nothing itself.
     */
    @Override
    public final void inject(VehicleScreen vehicleScreen) {
        vehicleComponent.inject(vehicleScreen);
    }

    @Override
    public final void inject(CheckForRecallButton checkForRecallButton) {
        vehicleComponent.inject(checkForRecallButton);
    }

    @Override
    public final void inject(CurrentSystemOfMeasureTextView currentSystemOfMeasureTextView) {
        vehicleComponent.inject(currentSystemOfMeasureTextView);
    }

    @Override
    public final void inject(CurrentVehicleMakeTextView currentVehicleMakeTextView) {
        vehicleComponent.inject(currentVehicleMakeTextView);
    }

    @Override
    public final void inject(OnStarVehicleScopeHeader onStarVehicleScopeHeader) {
        vehicleComponent.inject(onStarVehicleScopeHeader);
    }

    @Override
    public final void inject(RemoteLinkSunsetInfoBlock remoteLinkSunsetInfoBlock) {
        vehicleComponent.inject(remoteLinkSunsetInfoBlock);
    }

    @Override
    public final void inject(SendNavButtons sendNavButtons) {
        vehicleComponent.inject(sendNavButtons);
    }

    @Override
    public final void inject(UriLoadWebView uriLoadWebView) {
        vehicleComponent.inject(uriLoadWebView);
    }

    /**
     * The dealer facade that the appointment router, the appointments presenter (after a cast) and
     * the online form presenter receive through checked().
     */
    @Override
    public final FavoriteDealers preferredDealerFacade() {
        return vehicleComponent.preferredDealerFacade();
    }
}
