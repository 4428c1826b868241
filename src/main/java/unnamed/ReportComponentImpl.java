package unnamed;

import android.content.Context;

public final class ReportComponentImpl implements ReportComponent {
    private VehicleComponent2 appComponent;
    private ContextProvider contextProvider;
    private ReverseGeoCoderFactory eventBusProvider;
    private LocaleProvider localeProvider;
    private LocationTrackerProvider omnibusPrefsProvider;
    private EventBusProvider customerEntitlementProvider;
    private CurrentLocationControllerFactory permissionProvider;
    private ghs<LocationSource> locationSourceProvider;
    private OmnibusPrefsProvider locationFactory;
    private PermissionProvider settingsFactory;
    private ghs<ReportDataSource> dataFactory;
    private ghs<ExternalStorageAccess> emailFactory;

    ReportComponentImpl(Builder builder, byte unused) {
        this(builder);
    }

    private ReportComponentImpl(Builder builder) {
        this.appComponent = builder.appComponent;
        this.contextProvider = new ContextProvider(builder.appComponent);
        this.eventBusProvider = ReverseGeoCoderFactory.create(this.contextProvider);
        this.localeProvider = new LocaleProvider(builder.appComponent);
        this.omnibusPrefsProvider = LocationTrackerProvider.create(this.contextProvider, this.localeProvider);
        this.customerEntitlementProvider = new EventBusProvider(builder.appComponent);
        this.permissionProvider = CurrentLocationControllerFactory.create(this.omnibusPrefsProvider,
                this.localeProvider,
                this.customerEntitlementProvider);
        this.locationSourceProvider =
                gbc.a(new ReportLocationFactory(builder.reportModule, this.eventBusProvider, this.permissionProvider));
        this.locationFactory = new OmnibusPrefsProvider(builder.appComponent);
        this.settingsFactory = new PermissionProvider(builder.appComponent);

        this.dataFactory =
                gbc.a(new ReportDataFactory(builder.reportModule, this.locationFactory, this.settingsFactory));
        this.emailFactory =
                gbc.a(new ReportSettingsFactory(builder.reportModule, this.settingsFactory, this.locationFactory));
    }

    private IntentHelper createContextHelper() {
        return new IntentHelper(gbe.a(this.appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private ReportLocationHelper createReportHelper() {
        return new ReportLocationHelper(gbe.a(this.appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                createContextHelper());
    }

    private ReportMapHelper createMapHelper() {
        return new ReportMapHelper(gbe.a(this.appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private FeatureGate2 createRouterHelper() {
        return new FeatureGate2(gbe.a(this.appComponent.getAuthManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private OnStarSubscribedCondition createLocationHelper() {
        return new OnStarSubscribedCondition(createRouterHelper());
    }

    @Override
    public void inject(AccidentReportPlugin plugin) {
        plugin.regionEntitlement = gbe.a(this.appComponent.getRegionEntitlement(),
                "Cannot return null from a non-@Nullable component method");
        plugin.omnibusPrefs = gbe.a(this.appComponent.getOmnibusSharedPreferenceFacade(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ReportPresenterTarget target) {
        target.transitionHelper = new TransitionHelper();
        target.reportPresenter = new ReportPresenter(gbe.a(this.appComponent.getEventBus(),
                "Cannot return null from a non-@Nullable component method"),
                createReportHelper(),
                new TransitionHelper(),
                createMapHelper());
    }

    @Override
    public void inject(AccidentReportFragment fragment) {
        fragment.presenter = new AccidentReportPresenter(createReportHelper(),
                gbe.a(this.appComponent.getRouter(),
                        "Cannot return null from a non-@Nullable component method"),
                gbe.a(this.appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"),
                gbe.a(this.appComponent.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                createMapHelper(),
                new ReportHolder(new ContextResourceHelper(gbe.a(this.appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                        createContextHelper()),
                        createReportHelper()),
                gbe.a(this.appComponent.getResourceUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                this.locationSourceProvider.get(),
                createContextHelper(),
                gbe.a(this.appComponent.getPermissionFacade(),
                        "Cannot return null from a non-@Nullable component method"),
                new ReportDataImpl(),
                new EmailReportContent(gbe.a(this.appComponent.getResourceUtil(),
                        "Cannot return null from a non-@Nullable component method")),
                new AccountRetrievalPrompt(gbe.a(this.appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                        new EnrollWaitNavigator(gbe.a(this.appComponent.getContext(),
                                "Cannot return null from a non-@Nullable component method"),
                                gbe.a(this.appComponent.getDataSource(),
                                        "Cannot return null from a non-@Nullable component method")),
                        gbe.a(this.appComponent.getOmnibusSharedPreferenceFacade(),
                                "Cannot return null from a non-@Nullable component method"),
                        new TermsNavigator(gbe.a(this.appComponent.getDataSource(),
                                "Cannot return null from a non-@Nullable component method"),
                                new DealerPreferences(gbe.a(this.appComponent.getRegionEntitlement(),
                                        "Cannot return null from a non-@Nullable component method"),
                                        gbe.a(this.appComponent.getDataSource(),
                                                "Cannot return null from a non-@Nullable component method")),
                                gbe.a(this.appComponent.getGateKeeper(),
                                        "Cannot return null from a non-@Nullable component method"),
                                gbe.a(this.appComponent.getEventBus(),
                                        "Cannot return null from a non-@Nullable component method"),
                                new TermsHandler(),
                                new SdkConfigurator(gbe.a(this.appComponent.getOCSDKConfig(),
                                        "Cannot return null from a non-@Nullable component method"),
                                        gbe.a(this.appComponent.getAppSdkConfigInitializer(),
                                                "Cannot return null from a non-@Nullable component method"),
                                        gbe.a(this.appComponent.getRegionEntitlement(),
                                                "Cannot return null from a non-@Nullable component method")),
                                gbe.a(this.appComponent.getTaskRunner(),
                                        "Cannot return null from a non-@Nullable component method"),
                                createLocationHelper())),
                new ReportDependencies(this.locationSourceProvider.get(),
                gbe.a(this.appComponent.getPermissionFacade(),
                        "Cannot return null from a non-@Nullable component method"),
                gbe.a(this.appComponent.getOmnibusSharedPreferenceFacade(),
                        "Cannot return null from a non-@Nullable component method")),
                        createLocationHelper(),
                        createRouterHelper(),
                        this.dataFactory.get(),
                        this.emailFactory.get());
        fragment.loadingIndicator = new NavBar(gbe.a(this.appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"));
        fragment.appInfo = createContextHelper();
    }

    static final class PermissionProvider implements ghs<PermissionGateway> {
        private final VehicleComponent2 appComponent;

        PermissionProvider(VehicleComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PermissionGateway get() {
            return gbe.a(this.appComponent.getPermissionFacade(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class OmnibusPrefsProvider implements ghs<PreferenceStore> {
        private final VehicleComponent2 appComponent;

        OmnibusPrefsProvider(VehicleComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PreferenceStore get() {
            return gbe.a(this.appComponent.getOmnibusSharedPreferenceFacade(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class EventBusProvider implements ghs<gbh> {
        private final VehicleComponent2 appComponent;

        EventBusProvider(VehicleComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public gbh get() {
            return gbe.a(this.appComponent.getEventBus(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class LocaleProvider implements ghs<LocaleResolver3> {
        private final VehicleComponent2 appComponent;

        LocaleProvider(VehicleComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LocaleResolver3 get() {
            return gbe.a(this.appComponent.getLocaleProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class ContextProvider implements ghs<Context> {
        private final VehicleComponent2 appComponent;

        ContextProvider(VehicleComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return gbe.a(this.appComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        ReportModule reportModule;
        VehicleComponent2 appComponent;

        Builder(byte unused) {
            this();
        }

        private Builder() {
        }
    }
}
