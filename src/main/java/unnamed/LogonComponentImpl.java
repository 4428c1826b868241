/*
 * Builds the logon plugin's presenters and helpers by hand from the provider methods of a
 * VehicleComponent2 and assigns them into the fields of the card, the logon fragment and the PIN
 * fragment. Every provided value passes through Preconditions.checkNotNull, so a provider that
 * returns null fails with a NullPointerException carrying the shared message instead of storing
 * null. Nothing is cached: each inject call, and each newFeatureGate call, creates new instances,
 * so two injections never share a presenter or helper built here.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LogonComponentImpl implements LogonComponent {
    /**
     * Source of every dependency; taken once from the Builder and never reassigned.
     */
    private VehicleComponent2 appComponent;

    /**
     * Package-visible constructor used by LogonDashboardPlugin.onCreated; the byte argument is
     * ignored and only selects this overload.
     */
    LogonComponentImpl(Builder builder, byte b) {
        this(builder);
    }

    private LogonComponentImpl(Builder builder) {
        this.appComponent = builder.component;
    }

    /**
     * Gives each caller its own FeatureGate2 over the auth manager, so the two conditions built in
     * injectPinFragment do not share one.
     */
    private FeatureGate2 newFeatureGate() {
        return new FeatureGate2(Preconditions.checkNotNull(this.appComponent.getAuthManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Fills the four fields LogonDashboardPlugin reads: the event bus wrapper that the card's
     * click listener posts through, the inflater for the card layout, and the two conditions that
     * canShowDashboardCardView combines.
     */
    @Override public final void injectDashboard(LogonDashboardPlugin logonDashboardPlugin) {
        logonDashboardPlugin.eventBusHolder = new EventBusHolder(Preconditions.checkNotNull(this.appComponent.getEventBus(),
                "Cannot return null from a non-@Nullable component method"));
        logonDashboardPlugin.inflater = Preconditions.checkNotNull(this.appComponent.getLayoutInflater(),
                "Cannot return null from a non-@Nullable component method");
        logonDashboardPlugin.authCheck = new InverseCondition(Preconditions.checkNotNull(this.appComponent.getAuthManager(),
                "Cannot return null from a non-@Nullable component method"));
        logonDashboardPlugin.regionCheck = new ConnectionTypeCondition(Preconditions.checkNotNull(this.appComponent.getDataSource(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getRegionCountryConfigUtil(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Assembles one PinPresenter from the gate keeper, data source, event bus and router, and a
     * SilentRegistrationHandler built from two feature-gate conditions, an enroll-wait navigator,
     * a registration requester factory and several shared services. It also receives a
     * FingerprintAuthHelper, the region entitlement and the resource util. The data source,
     * context, auth vault and event bus are fetched several times here, and whether those calls
     * return one object is up to the app component.
     */
    @Override public final void injectPinFragment(PinFragment pinFragment) {
        pinFragment.pinPresenter = new PinPresenter(
                Preconditions.checkNotNull(this.appComponent.getGateKeeper(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.appComponent.getRouter(), "Cannot return null from a non-@Nullable component method"),
                new SilentRegistrationHandler(new OnStarSubscribedCondition(newFeatureGate()),
                        new OwnerCenterCondition(newFeatureGate()),
                        new EnrollWaitNavigator(
                                Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                                Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method")),
                        new StringUtil(),
                        new RegistrationRequesterFactory(
                                Preconditions.checkNotNull(this.appComponent.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method"),
                                Preconditions.checkNotNull(this.appComponent.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method"),
                                Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method")),
                        Preconditions.checkNotNull(this.appComponent.getAuthVault(), "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                        new LocaleResolver(new LocaleUtils()),
                        Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method")),
                new FingerprintAuthHelper(
                        Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(this.appComponent.getAuthVault(), "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                        new LoginState(Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method")),
                        Preconditions.checkNotNull(this.appComponent.getBuildConfiguration(), "Cannot return null from a non-@Nullable component method")),
                Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.appComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * LogonPresenter's eleven arguments are matched by position, so this order must follow its
     * constructor: auth manager, logon service, country config, gate keeper, shared-preference
     * facade, region entitlement, router, resource util, event bus, event-bus registration, data
     * source. Swapping two providers whose types both fit a slot would still compile but wire the
     * wrong object.
     */
    @Override public final void injectLogonFragment(LogonFragment logonFragment) {
        logonFragment.presenter = new LogonPresenter(Preconditions.checkNotNull(this.appComponent.getAuthManager(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getLogonService(),
                        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getCountryConfigUtil(),
                                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getGateKeeper(),
                                        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getOmnibusSharedPreferenceFacade(),
                                                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(),
                                                        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getRouter(),
                                                                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getResourceUtil(),
                                                                        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getEventBus(),
                                                                                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getEventBusRegistration(),
                                                                                        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getDataSource(),
                                                                                                "Cannot return null from a non-@Nullable component method"));
        // The fragment also gets an IntentHelper over the app context, plus the build
        // configuration whose getVersion feeds the version label in onViewCreated.
        logonFragment.viewHelper = new IntentHelper(Preconditions.checkNotNull(this.appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"));
        logonFragment.settings = Preconditions.checkNotNull(this.appComponent.getBuildConfiguration(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Carries the VehicleComponent2 into the component's constructor; callers set the component
     * field directly before constructing LogonComponentImpl.
     */
    public static final class Builder {
        VehicleComponent2 component;

        /**
         * As with the component's byte constructor, the argument only picks this package-visible
         * overload.
         */
        Builder(byte b) {
            this();
        }

        private Builder() {
        }
    }
}
