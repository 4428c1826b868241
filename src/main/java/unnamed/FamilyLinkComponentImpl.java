/*
 * Builds every dependency of the feature's screens by hand from the host vehicle component. Each
 * inject method creates helper objects through the private create methods, pulls app-wide objects
 * from the component and assigns them to the target's fields. The create methods build new objects
 * on every call, and the only memoized value is the search service behind regionProvider. Every
 * value taken from the component passes through checkNotNull, so a null from the host aborts the
 * injection with a NullPointerException carrying the given message.
 */
package unnamed;

import com.gm.plugin.family_link.data.FamilyLinkLocal;
import com.gm.plugin.family_link.ui.card.FamilyLinkDashboardCard;
import com.gm.plugin.family_link.ui.fullscreen.AddressSearchView;
import com.gm.plugin.family_link.ui.views.ContactNotificationInfoBlock;
import com.gm.plugin.family_link.ui.views.LocationAddressInfoBlock;
import com.gm.plugin.family_link.ui.views.LocationNotificationInfoBlock;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FamilyLinkComponentImpl implements FamilyLinkComponent
{
    /**
     * Re-reads the region entitlement from the component on every get, and only feeds
     * RegionFactory.
     */
    private RegionEntitlementProvider regionEntitlementProvider;
    /**
     * After its first get, this returns the same search service for the life of this component,
     * even if the region entitlement changes later.
     */
    private Provider<TelenavSearchService> regionProvider;
    /**
     * Taken from the builder as is and handed to RegionFactory.
     */
    private FamilyLinkModule module;
    private VehicleComponent2 applicationComponent;
    /**
     * Fetches the vehicle from the component on each get. Conditions receive this provider rather
     * than a vehicle, so what they read depends on when they call it.
     */
    private VehicleProvider vehicleProvider;

    /**
     * Each call wraps the component's auth manager in a new FeatureGate2. A null auth manager
     * throws NullPointerException with the given message.
     */
    private FeatureGate2 createAuthManager()
    {
        return new FeatureGate2(
                Preconditions.checkNotNull(applicationComponent.getAuthManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds a new condition around a new FeatureGate2 on every call, so no two callers share one.
     */
    private OnStarSubscribedCondition createSessionHelper()
    {
        return new OnStarSubscribedCondition(createAuthManager());
    }

    /**
     * Returns a new LocationSharingCondition each time. It is built from command support over the
     * vehicle provider, a fresh session helper and the data source, plus build configuration and
     * developer preferences.
     */
    private LocationSharingCondition createDataStore()
    {
        return new LocationSharingCondition(new VehicleCommandSupport(vehicleProvider,
                createSessionHelper(),
                Preconditions.checkNotNull(applicationComponent.getDataSource(), "Cannot return null from a non-@Nullable component method")),
                Preconditions.checkNotNull(applicationComponent.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.getDevPreferences(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * New ZoomInfoRegistry per call, built from context, build configuration and locale provider.
     */
    private ZoomInfoRegistry createLocationHelper()
    {
        return new ZoomInfoRegistry(Preconditions.checkNotNull(applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * New NavBar per call, built only from the context.
     */
    private NavBar createLocalizer()
    {
        return new NavBar(Preconditions.checkNotNull(applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Both implementations are built on every call, so the null checks for both run even though
     * only one is returned. With vehicleLocateUIOnly unset the preference reads false, and
     * FamilyLinkCommandsImpl is returned.
     */
    private FamilyLinkCommands createVehicleLocateFactory()
    {
        AppSettings appSettings = Preconditions.checkNotNull(applicationComponent.getDevPreferences(),
                "Cannot return null from a non-@Nullable component method");
        FamilyLinkLocal familyLinkLocal =
                new FamilyLinkLocal(Preconditions.checkNotNull(applicationComponent.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                        new SchedulerProvider());
        FamilyLinkCommandsImpl familyLinkCommands = new FamilyLinkCommandsImpl(
                new EnrollWaitNavigator(Preconditions.checkNotNull(applicationComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(applicationComponent.getDataSource(),
                                "Cannot return null from a non-@Nullable component method")),
                Preconditions.checkNotNull(applicationComponent.getEventBusRegistration(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.vehicleServiceHelper(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.getLocaleProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                new RxUtils());
        // The UI-only developer setting switches to the local implementation
        return (FamilyLinkCommands)Preconditions.checkNotNull(
                appSettings.preferences.getBoolean("vehicleLocateUIOnly", false) ? familyLinkLocal : familyLinkCommands, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * New LocationSharingStatus over the data source per call.
     */
    private LocationSharingStatus createContactHelper()
    {
        return new LocationSharingStatus(Preconditions.checkNotNull(applicationComponent.getDataSource(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * New ContactPicker per call. It becomes LocationDetailsFragment's dialogPresenter and
     * ManageContactsFragment's contactPicker.
     */
    private ContactPicker createPlaceHelper()
    {
        return new ContactPicker(Preconditions.checkNotNull(applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(FamilyLinkCardProvider familyLinkCardProvider)
    {
        // presenter and presenterDeps each get their own createDataStore result, so the click
        // listener and the visibility check consult separate LocationSharingCondition objects.
        familyLinkCardProvider.presenter = new FamilyLinkDependencies(Preconditions
                .checkNotNull(applicationComponent.getRouter(), "Cannot return null from a non-@Nullable component method"),
                createDataStore());
        familyLinkCardProvider.presenterDeps = createDataStore();
        // getTitle reads resourceUtil and getDashboardCardView reads layoutInflater and
        // quickViewController, so this method has to run before either of them is called.
        familyLinkCardProvider.layoutInflater =
                Preconditions.checkNotNull(applicationComponent.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
        familyLinkCardProvider.quickViewController =
                Preconditions.checkNotNull(applicationComponent.getQuickViewController(), "Cannot return null from a non-@Nullable component method");
        familyLinkCardProvider.resourceUtil =
                Preconditions.checkNotNull(applicationComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void inject(LandingFragment landingFragment)
    {
        ZoomInfoRegistry locationHelper = createLocationHelper();
        Navigator navigator = Preconditions.checkNotNull(applicationComponent.getRouter(), "Cannot return null from a non-@Nullable component method");
        // Arguments are evaluated left to right, so the first null returned by the component stops
        // construction and later lookups never run. VehicleLocationSupport gets the vehicle read
        // now, while its two conditions get vehicleProvider and each gets its own session helper.
        VehicleLocationPresenter vehicleLocationPresenter = new VehicleLocationPresenter(
                Preconditions.checkNotNull(applicationComponent.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                new LegalAcceptanceDialog(Preconditions.checkNotNull(applicationComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(applicationComponent.getDefaultSharedPreferenceFacade(),
                                "Cannot return null from a non-@Nullable component method"),
                        new IntentHelper(Preconditions.checkNotNull(applicationComponent.getContext(),
                                "Cannot return null from a non-@Nullable component method")),
                        Preconditions.checkNotNull(applicationComponent.getRegionEntitlement(),
                                "Cannot return null from a non-@Nullable component method")),
                new VehicleLocationSupport(Preconditions.checkNotNull(applicationComponent.getVehicle(),
                        "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(applicationComponent.vehicleServiceHelper(),
                                "Cannot return null from a non-@Nullable component method"),
                        new RouteCommandSupportedCondition(vehicleProvider, createSessionHelper()),
                        new LocationSupportedCondition(vehicleProvider, createSessionHelper())));
        NavBar localizer = createLocalizer();
        StringResolver resourceUtil =
                Preconditions.checkNotNull(applicationComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
        FamilyLinkCommands vehicleLocateFactory = createVehicleLocateFactory();
        landingFragment.presenter = new LandingPresenter(locationHelper,
                navigator,
                vehicleLocationPresenter,
                localizer, 
                resourceUtil,
                vehicleLocateFactory);
        // credentials comes from the component's SDK configuration, separately from the presenter.
        landingFragment.credentials =
                Preconditions.checkNotNull(applicationComponent.getTelenavSDKConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void inject(ManageNotificationsFragment manageNotificationsFragment)
    {
        // This screen's presenter needs only the router.
        manageNotificationsFragment.presenter = new ManageNotificationsPresenter(
                Preconditions.checkNotNull(applicationComponent.getRouter(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(ChooseLocationFragment chooseLocationFragment)
    {
        ZoomInfoRegistry locationHelper = createLocationHelper();
        Navigator navigator = Preconditions.checkNotNull(applicationComponent.getRouter(), "Cannot return null from a non-@Nullable component method");
        FamilyLinkCommands vehicleLocateFactory = createVehicleLocateFactory();
        NavBar localizer = createLocalizer();
        // The data source is fetched twice here: once as the presenter's AccountManager and once
        // for DataEntitlementReasonCondition alongside the vehicle provider.
        AccountManager accountManager =
                Preconditions.checkNotNull(applicationComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
        DataEntitlementReasonCondition dataEntitlementReasonCondition = new DataEntitlementReasonCondition(vehicleProvider,
                Preconditions.checkNotNull(applicationComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        chooseLocationFragment.presenter = new ChooseLocationPresenter(locationHelper,
                navigator,
                vehicleLocateFactory,
                localizer,
                accountManager,
                dataEntitlementReasonCondition);
        // The scheduler helper is a new RxUtils per injection, set beside the presenter rather
        // than inside it.
        chooseLocationFragment.uiScheduler = new RxUtils();
    }

    @Override
    public final void inject(FamilyLinkDashboardCard familyLinkDashboardCard)
    {
        // Gets its own new LocationSharingCondition, not the one held by the card provider.
        familyLinkDashboardCard.presenter = new SubtitlePresenter(createDataStore());
    }

    @Override
    public final void inject(LocationNotificationInfoBlock locationNotificationInfoBlock)
    {
        AccountManager accountManager =
                Preconditions.checkNotNull(applicationComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
        FamilyLinkCommands vehicleLocateFactory = createVehicleLocateFactory();
        NavBar localizer = createLocalizer();
        Navigator navigator = Preconditions.checkNotNull(applicationComponent.getRouter(), "Cannot return null from a non-@Nullable component method");
        // Each injection builds its own commands, localizer and status helper, so two info blocks
        // never share them.
        LocationSharingStatus contactHelper = createContactHelper();
        locationNotificationInfoBlock.presenter = new NotificationPlacesPresenter(accountManager,
                vehicleLocateFactory,
                localizer,
                navigator,
                contactHelper);
    }

    @Override
    public final void inject(LocationDetailsFragment locationDetailsFragment)
    {
        // Uses getAccountDataSource rather than getDataSource as the presenter's
        // SubscriberService.
        SubscriberService subscriberService =
                Preconditions.checkNotNull(applicationComponent.getAccountDataSource(), "Cannot return null from a non-@Nullable component method");
        Navigator navigator = Preconditions.checkNotNull(applicationComponent.getRouter(), "Cannot return null from a non-@Nullable component method");
        FamilyLinkCommands vehicleLocateFactory = createVehicleLocateFactory();
        NavBar localizer = createLocalizer();
        LocationSharingStatus contactHelper = createContactHelper();
        locationDetailsFragment.presenter = new LocationDetailsPresenter(subscriberService,
                navigator,
                vehicleLocateFactory,
                localizer,
                contactHelper);
        locationDetailsFragment.dialogPresenter = createPlaceHelper();
    }

    @Override
    public final void inject(AddressSearchView addressSearchView)
    {
        LocaleResolver2 localeResolver2 = new LocaleResolver2(
                Preconditions.checkNotNull(applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"));
        LocationTracker locationTracker = new LocationTracker(
                Preconditions.checkNotNull(applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.getLocaleProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        PermissionGateway permissionFacade =
                Preconditions.checkNotNull(applicationComponent.getPermissionFacade(), "Cannot return null from a non-@Nullable component method");
        // The first use on this component builds the service through RegionFactory, and later
        // address search views share that same instance.
        TelenavSearchService telenavSearchService = regionProvider.get();
        // A fresh SearchSource over a new SearchApi is built for each view, while the search
        // service is the shared one.
        addressSearchView.presenter = new SuggestionsPresenter(new SearchDependencies(telenavSearchService,
                new SearchSource(new SearchApi())),
                localeResolver2,
                locationTracker,
                permissionFacade);
    }

    @Override
    public final void inject(ManageContactsFragment manageContactsFragment)
    {
        Navigator navigator = Preconditions.checkNotNull(applicationComponent.getRouter(), "Cannot return null from a non-@Nullable component method");
        AccountManager accountManager =
                Preconditions.checkNotNull(applicationComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
        manageContactsFragment.presenter = new ManageContactsPresenter(navigator, accountManager);
        // Same helper type as LocationDetailsFragment's dialogPresenter, but a separate instance.
        manageContactsFragment.contactPicker = createPlaceHelper();
    }

    @Override
    public final void inject(LocateContactFragment locateContactFragment)
    {
        // Takes eight dependencies, and the commands and localizer are built fresh for this
        // fragment.
        locateContactFragment.presenter = new LocateContactPresenter(
                Preconditions.checkNotNull(applicationComponent.getRouter(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                createVehicleLocateFactory(),
                createLocalizer(),
                new PhoneNumberFormatter(),
                Preconditions.checkNotNull(applicationComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.getCountryConfigUtil(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(LocationAddressInfoBlock locationAddressInfoBlock)
    {
        Navigator navigator = Preconditions.checkNotNull(applicationComponent.getRouter(), "Cannot return null from a non-@Nullable component method");
        FamilyLinkCommands vehicleLocateFactory = createVehicleLocateFactory();
        NavBar localizer = createLocalizer();
        StringResolver resourceUtil =
                Preconditions.checkNotNull(applicationComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
        // Each info block gets fresh commands and a fresh localizer.
        locationAddressInfoBlock.presenter = new PlaceDetailsPresenter(navigator,
                vehicleLocateFactory,
                localizer,
                resourceUtil);
    }

    @Override
    public final void inject(ContactNotificationInfoBlock contactNotificationInfoBlock)
    {
        // Needs only the data source and router, both read from the component at injection time.
        contactNotificationInfoBlock.presenter = new ContactSelectionPresenter(
                Preconditions.checkNotNull(applicationComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.getRouter(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(UpsellFragment upsellFragment)
    {
        Navigator navigator =
                Preconditions.checkNotNull(applicationComponent.getRouter(), "Cannot return null from a non-@Nullable component method");
        CountryAccountSource countryAccountSource = new CountryAccountSource(Preconditions.checkNotNull(applicationComponent.getDataSource(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.getCountryConfigUtil(),
                        "Cannot return null from a non-@Nullable component method"));
        // Builds its own FeatureGate2 through createAuthManager, alongside the region entitlement
        // read now.
        RegionNaConnectedCondition regionNaConnectedCondition = new RegionNaConnectedCondition(createAuthManager(),
                Preconditions.checkNotNull(applicationComponent.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"));
        upsellFragment.presenter = new UpsellPresenter(navigator,
                countryAccountSource,
                regionNaConnectedCondition,
                Preconditions.checkNotNull(applicationComponent.getGateKeeper(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * module must be assigned before RegionFactory is created, because the field is passed into
     * it. Both providers wrap the builder's component.
     */
    private FamilyLinkComponentImpl(Builder builder1)
    {
        applicationComponent = builder1.appComponent;
        vehicleProvider = new VehicleProvider(builder1.appComponent);
        module = builder1.module;
        regionEntitlementProvider = new RegionEntitlementProvider(builder1.appComponent);
        // DoubleCheck.provider memoizes RegionFactory, so no search service is built until the
        // first get.
        regionProvider = DoubleCheck.provider(new RegionFactory(module, regionEntitlementProvider));
    }

    /**
     * The byte argument is ignored. This package-visible overload lets FamilyLinkCardProvider
     * reach the private constructor.
     */
    FamilyLinkComponentImpl(Builder builder1, byte byte1)
    {
        this(builder1);
    }

    /**
     * Collects module and appComponent before construction. FamilyLinkCardProvider.onCreated fills
     * both and rejects a missing component.
     */
    public static final class Builder
    {
        FamilyLinkModule module;
        VehicleComponent2 appComponent;

        private Builder()
        {
        }

        /**
         * Package-visible entry to the private constructor; the byte is not used.
         */
        Builder(byte byte1)
        {
            this();
        }
    }

    /**
     * Raw Provider whose get reads the region entitlement from the component each time, failing
     * with NullPointerException if it is null.
     */
    static final class RegionEntitlementProvider
        implements Provider
    {
        private final VehicleComponent2 appComponent;

        @Override
        public final Object get()
        {
            return Preconditions.checkNotNull(appComponent.getRegionEntitlement(),
                    "Cannot return null from a non-@Nullable component method");
        }

        RegionEntitlementProvider(VehicleComponent2 vehicleComponent2)
        {
            appComponent = vehicleComponent2;
        }
    }

    /**
     * Raw Provider whose get reads the current vehicle from the component on each call, failing
     * with NullPointerException on null.
     */
    static final class VehicleProvider
        implements Provider
    {
        private final VehicleComponent2 appComponent;

        @Override
        public final Object get()
        {
            return Preconditions.checkNotNull(appComponent.getVehicle(), "Cannot return null from a non-@Nullable component method");
        }

        VehicleProvider(VehicleComponent2 vehicleComponent2)
        {
            appComponent = vehicleComponent2;
        }
    }

}
