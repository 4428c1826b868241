/*
 * Hand-wired Dagger-style component that builds the accident report object graph from the host
 * VehicleComponent2. The constructor links small providers, which read host services on every get,
 * into factories. It wraps the location source, report data source and external-storage access in
 * DoubleCheck, so each is created once per component instance. The inject methods then assign
 * fields: the plugin gets its region entitlement and preference store, the presenter target gets a
 * ReportPresenter, and the fragment gets a fully built AccidentReportPresenter plus a loading
 * indicator and app info. Each host getter result is checked and fails with NullPointerException
 * when null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class ReportComponentImpl implements ReportComponent {
    /**
     * Source of every host service; set once from the builder and not replaced.
     */
    private VehicleComponent2 appComponent;
    private ContextProvider contextProvider;
    /**
     * Holds the reverse-geocoder factory built from contextProvider and feeds the location source
     * factory, whatever its name says.
     */
    private ReverseGeoCoderFactory eventBusProvider;
    private LocaleProvider localeProvider;
    /**
     * Holds the location-tracker provider built from the context and locale providers; it feeds
     * the current-location controller factory.
     */
    private LocationTrackerProvider omnibusPrefsProvider;
    /**
     * Holds the event-bus provider, one input of the current-location controller factory.
     */
    private EventBusProvider customerEntitlementProvider;
    /**
     * Holds the current-location controller factory, the second input of the location source
     * factory.
     */
    private CurrentLocationControllerFactory permissionProvider;
    /**
     * DoubleCheck caches the first LocationReceiver, so both get calls in
     * inject(AccidentReportFragment) receive the same instance.
     */
    private Provider<LocationSource> locationSourceProvider;
    /**
     * Supplies the preference store to the data and storage factories.
     */
    private OmnibusPrefsProvider locationFactory;
    /**
     * Supplies the permission gateway to the data and storage factories.
     */
    private PermissionProvider settingsFactory;
    /**
     * Cached by DoubleCheck: created on the first get and reused for this component's lifetime.
     */
    private Provider<ReportDataSource> dataFactory;
    /**
     * Also cached by DoubleCheck, so every fragment injected by this component shares one storage
     * access object.
     */
    private Provider<ExternalStorageAccess> emailFactory;

    /**
     * Package-visible entry used by AccidentReportPlugin; the byte argument only selects this
     * overload.
     */
    ReportComponentImpl(Builder builder, byte unused) {
        this(builder);
    }

    private ReportComponentImpl(Builder builder) {
        this.appComponent = builder.appComponent;
        // Providers are built in dependency order because each factory captures providers assigned
        // on earlier lines; moving a line below its first use would pass null into that factory.
        this.contextProvider = new ContextProvider(builder.appComponent);
        this.eventBusProvider = ReverseGeoCoderFactory.create(this.contextProvider);
        this.localeProvider = new LocaleProvider(builder.appComponent);
        this.omnibusPrefsProvider = LocationTrackerProvider.create(this.contextProvider, this.localeProvider);
        this.customerEntitlementProvider = new EventBusProvider(builder.appComponent);
        this.permissionProvider = CurrentLocationControllerFactory.create(this.omnibusPrefsProvider,
                this.localeProvider,
                this.customerEntitlementProvider);
        // ReportLocationFactory takes the reverse-geocoder provider first and the current-location
        // controller provider second, which matches eventBusProvider and permissionProvider here.
        this.locationSourceProvider =
                DoubleCheck.provider(new ReportLocationFactory(builder.reportModule, this.eventBusProvider, this.permissionProvider));
        this.locationFactory = new OmnibusPrefsProvider(builder.appComponent);
        this.settingsFactory = new PermissionProvider(builder.appComponent);

        // ReportDataFactory takes the preference store before the permission gateway, while
        // ReportSettingsFactory below takes them in the opposite order; the parameter types keep
        // the two calls from being swapped.
        this.dataFactory =
                DoubleCheck.provider(new ReportDataFactory(builder.reportModule, this.locationFactory, this.settingsFactory));
        this.emailFactory =
                DoubleCheck.provider(new ReportSettingsFactory(builder.reportModule, this.settingsFactory, this.locationFactory));
    }

    /**
     * Builds a new IntentHelper on every call; nothing here is cached, so each injection site gets
     * its own helper.
     */
    private IntentHelper createContextHelper() {
        return new IntentHelper(Preconditions.checkNotNull(this.appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call creates a new ReportLocationHelper, with its own fresh IntentHelper.
     */
    private ReportLocationHelper createReportHelper() {
        return new ReportLocationHelper(Preconditions.checkNotNull(this.appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                createContextHelper());
    }

    private ReportMapHelper createMapHelper() {
        return new ReportMapHelper(Preconditions.checkNotNull(this.appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wraps the host's auth manager in a new FeatureGate2; createLocationHelper nests a fresh one
     * of these as well.
     */
    private FeatureGate2 createRouterHelper() {
        return new FeatureGate2(Preconditions.checkNotNull(this.appComponent.getAuthManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private OnStarSubscribedCondition createLocationHelper() {
        return new OnStarSubscribedCondition(createRouterHelper());
    }

    @Override
    public void inject(AccidentReportPlugin plugin) {
        // Only these two fields are set here; onCreated fills the plugin's router holder,
        // inflater, quick-view controller and string resolver directly.
        plugin.regionEntitlement = Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(),
                "Cannot return null from a non-@Nullable component method");
        plugin.omnibusPrefs = Preconditions.checkNotNull(this.appComponent.getOmnibusSharedPreferenceFacade(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ReportPresenterTarget target) {
        // The target's transitionHelper and the presenter each get their own TransitionHelper
        // instance rather than a shared one.
        target.transitionHelper = new TransitionHelper();
        target.reportPresenter = new ReportPresenter(Preconditions.checkNotNull(this.appComponent.getEventBus(),
                "Cannot return null from a non-@Nullable component method"),
                createReportHelper(),
                new TransitionHelper(),
                createMapHelper());
    }

    @Override
    public void inject(AccidentReportFragment fragment) {
        // Arguments are positional and must follow AccidentReportPresenter's constructor order.
        // Helpers are built fresh on each call, while the location source, data source and storage
        // access come from cached providers. The location source is passed twice, directly and
        // inside ReportDependencies, as the same object. The EmailReportContent starts with no
        // report, so the presenter side must assign its report field before getHtml yields
        // content. The data source cast requires the ReportDataProvider instance to also be a
        // SendButtonState, otherwise injection throws ClassCastException.
        fragment.presenter = new AccidentReportPresenter(createReportHelper(),
                Preconditions.checkNotNull(this.appComponent.getRouter(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.appComponent.getDataSource(),
                        "Cannot return null from a non-@Nullable component method"),
                createMapHelper(),
                new ReportHolder(new ContextResourceHelper(Preconditions.checkNotNull(this.appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                        createContextHelper()),
                        createReportHelper()),
                Preconditions.checkNotNull(this.appComponent.getResourceUtil(),
                        "Cannot return null from a non-@Nullable component method"),
                this.locationSourceProvider.get(),
                createContextHelper(),
                Preconditions.checkNotNull(this.appComponent.getPermissionFacade(),
                        "Cannot return null from a non-@Nullable component method"),
                new ReportDataImpl(),
                new EmailReportContent(Preconditions.checkNotNull(this.appComponent.getResourceUtil(),
                        "Cannot return null from a non-@Nullable component method")),
                new AccountRetrievalPrompt(Preconditions.checkNotNull(this.appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                        new EnrollWaitNavigator(Preconditions.checkNotNull(this.appComponent.getContext(),
                                "Cannot return null from a non-@Nullable component method"),
                                Preconditions.checkNotNull(this.appComponent.getDataSource(),
                                        "Cannot return null from a non-@Nullable component method")),
                        Preconditions.checkNotNull(this.appComponent.getOmnibusSharedPreferenceFacade(),
                                "Cannot return null from a non-@Nullable component method"),
                        new TermsNavigator(Preconditions.checkNotNull(this.appComponent.getDataSource(),
                                "Cannot return null from a non-@Nullable component method"),
                                new DealerPreferences(Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(),
                                        "Cannot return null from a non-@Nullable component method"),
                                        Preconditions.checkNotNull(this.appComponent.getDataSource(),
                                                "Cannot return null from a non-@Nullable component method")),
                                Preconditions.checkNotNull(this.appComponent.getGateKeeper(),
                                        "Cannot return null from a non-@Nullable component method"),
                                Preconditions.checkNotNull(this.appComponent.getEventBus(),
                                        "Cannot return null from a non-@Nullable component method"),
                                new TermsCallbacks(),
                                new SdkConfigGroup(Preconditions.checkNotNull(this.appComponent.getOCSDKConfig(),
                                        "Cannot return null from a non-@Nullable component method"),
                                        Preconditions.checkNotNull(this.appComponent.getAppSdkConfigInitializer(),
                                                "Cannot return null from a non-@Nullable component method"),
                                        Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(),
                                                "Cannot return null from a non-@Nullable component method")),
                                Preconditions.checkNotNull(this.appComponent.getTaskRunner(),
                                        "Cannot return null from a non-@Nullable component method"),
                                createLocationHelper())),
                new ReportDependencies(this.locationSourceProvider.get(),
                Preconditions.checkNotNull(this.appComponent.getPermissionFacade(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.appComponent.getOmnibusSharedPreferenceFacade(),
                        "Cannot return null from a non-@Nullable component method")),
                        createLocationHelper(),
                        createRouterHelper(),
                        (SendButtonState) this.dataFactory.get(),
                        this.emailFactory.get());
        // NavBar serves as the fragment's loading indicator and is given the host context.
        fragment.loadingIndicator = new NavBar(Preconditions.checkNotNull(this.appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"));
        // A separate IntentHelper for the fragment, distinct from those built inside the
        // presenter.
        fragment.appInfo = createContextHelper();
    }

    /**
     * Reads the permission facade from the host on every get, so the host decides whether the same
     * object comes back.
     */
    static final class PermissionProvider implements Provider<PermissionGateway> {
        private final VehicleComponent2 appComponent;

        PermissionProvider(VehicleComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PermissionGateway get() {
            return Preconditions.checkNotNull(this.appComponent.getPermissionFacade(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the shared preference facade from the host on every get.
     */
    static final class OmnibusPrefsProvider implements Provider<PreferenceStore> {
        private final VehicleComponent2 appComponent;

        OmnibusPrefsProvider(VehicleComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PreferenceStore get() {
            return Preconditions.checkNotNull(this.appComponent.getOmnibusSharedPreferenceFacade(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the host event bus on every get.
     */
    static final class EventBusProvider implements Provider<EventBus> {
        private final VehicleComponent2 appComponent;

        EventBusProvider(VehicleComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public EventBus get() {
            return Preconditions.checkNotNull(this.appComponent.getEventBus(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the host locale provider on every get.
     */
    static final class LocaleProvider implements Provider<LocaleResolver3> {
        private final VehicleComponent2 appComponent;

        LocaleProvider(VehicleComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LocaleResolver3 get() {
            return Preconditions.checkNotNull(this.appComponent.getLocaleProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the host context on every get.
     */
    static final class ContextProvider implements Provider<Context> {
        private final VehicleComponent2 appComponent;

        ContextProvider(VehicleComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(this.appComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the component's inputs; AccidentReportPlugin sets appComponent and a default
     * ReportModule before constructing the component.
     */
    public static final class Builder {
        ReportModule reportModule;
        VehicleComponent2 appComponent;

        /**
         * The byte parameter only distinguishes this package-visible constructor from the private
         * one.
         */
        Builder(byte unused) {
            this();
        }

        private Builder() {
        }
    }
}
