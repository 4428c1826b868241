/*
 * Most helper methods build new objects on each call, so every injected screen gets its own
 * presenters, data helper and formatter. Only the menu presenter, its listener holder and the
 * latest SmartDriverFragment are kept in fields. Every value taken from the parent passes through
 * provided, which rejects null. The order of injection matters: the RoutePopup,
 * MonthlyReportFragment and DrivingActivityFragment injections read what the SmartDriverFragment
 * injection stores, so that fragment has to be injected first.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The Smart Driver plugin's component. Its screens, the dashboard card and the menu popup hand
 * themselves in and get presenters built from what the parent VehicleComponent2 offers; the menu
 * presenter and its dismiss listener are shared by the Smart Driver screen and its popup.
 */
public final class SmartDriverComponent implements SmartDriverInjector {
    private final VehicleComponent2 component;
    private final Provider<Optional<Vehicle>> vehicleProvider;
    /**
     * These three fields stay null until a SmartDriverFragment is injected, and each later such
     * injection replaces them.
     */
    private DrivingMenuPresenter menuPresenter;
    private DrivingListenerHolder listenerHolder;
    /**
     * The latest Smart Driver screen. The monthly report uses its tab controller, and the driving
     * activity presenter receives the screen itself.
     */
    private SmartDriverFragment menu;

    public SmartDriverComponent(VehicleComponent2 component) {
        // A null parent fails here at construction, not at the first injection.
        this.component = Preconditions.checkNotNull(component);
        // One vehicle provider is shared by all the conditions and presenters built here.
        this.vehicleProvider = new KeyFobPluginComponent.VehicleSupplier(component);
    }

    /**
     * A null result throws NullPointerException with this message instead of reaching a presenter.
     */
    private static <T> T provided(T value) {
        return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
    }

    private AccountManager dataSource() {
        return provided(this.component.getDataSource());
    }

    private StringResolver strings() {
        return provided(this.component.getResourceUtil());
    }

    private Navigator router() {
        return provided(this.component.getRouter());
    }

    private Context context() {
        return provided(this.component.getContext());
    }

    private VehicleServiceLauncher launcher() {
        return provided(this.component.vehicleServiceHelper());
    }

    private SetGuard eventBus() {
        return provided(this.component.getEventBusRegistration());
    }

    /**
     * Built anew on each call, so entitledCondition and ubiCondition each get their own command
     * support over the same vehicle provider and data source.
     */
    private VehicleCommandSupport commandSupport() {
        return new VehicleCommandSupport(this.vehicleProvider,
                new OnStarSubscribedCondition(new FeatureGate2(provided(this.component.getAuthManager()))), dataSource());
    }

    final SmrtDvrEntitledCondition entitledCondition() {
        return new SmrtDvrEntitledCondition(commandSupport(), dataSource(), this.vehicleProvider);
    }

    private SmrtDvrUbiEntitledCondition ubiCondition() {
        return new SmrtDvrUbiEntitledCondition(dataSource(), this.vehicleProvider, commandSupport());
    }

    private SmartDriverValueFormatter formatter() {
        return new SmartDriverValueFormatter(context(), provided(this.component.getStringFormatterUtil()), strings(),
                provided(this.component.unitOfMeasureStringProvider()), provided(this.component.getUnitConversionUtil()));
    }

    /**
     * Each call builds a whole new graph, with two entitlement conditions, two checkers and a
     * formatter, so no two screens share data helper state.
     */
    private SmartDriverDataHelper dataHelper() {
        return new SmartDriverDataHelper(entitledCondition(), dataSource(), new VehicleRequestChecker(dataSource()),
                new PropulsionTypeChecker(this.vehicleProvider, provided(this.component.getPropulsionTypeHelper())),
                strings(), formatter(), ubiCondition());
    }

    private DiscountMenuResolver discountMenuResolver() {
        return new DiscountMenuResolver(provided(this.component.getVehicleDataSource()), ubiCondition());
    }

    private AppSettings2 settings() {
        return new AppSettings2(dataSource(), strings(), new IntentHelper(context()));
    }

    /**
     * The presenter of the dashboard card.
     */
    final SmartDriverDashboardPresenter createDashboardPresenter() {
        // A new presenter on every call. The dashboard card then sets itself as that presenter's
        // view.
        return new SmartDriverDashboardPresenter(router(), strings(), dataHelper(), eventBus(), formatter());
    }

    @Override
    public void inject(RoutePopup routePopup) {
        // Takes the presenter and holder from the latest SmartDriverFragment injection, so the
        // popup and that screen share them. Before any such injection both are null.
        routePopup.presenter = this.menuPresenter;
        routePopup.listenerHolder = this.listenerHolder;
    }

    @Override
    public void inject(InsuranceProviderView insuranceProviderView) {
        insuranceProviderView.insuranceProvider = new IntentHelper(context());
    }

    @Override
    public void inject(MonthPickerView monthPickerView) {
        monthPickerView.presenter = new CalendarPresenter(dataHelper());
    }

    @Override
    public void inject(CalendarWeekView calendarWeekView) {
        calendarWeekView.presenter = new DatePickerPresenter(dataHelper());
    }

    /**
     * A new menu for each Smart Driver screen; its popup gets the same one.
     */
    @Override
    public void inject(SmartDriverFragment fragment) {
        // Replacing these fields means a popup injected later joins the newest screen, not an
        // earlier one.
        this.menuPresenter = new DrivingMenuPresenter(strings(), discountMenuResolver(), provided(this.component.getEventBus()));
        this.listenerHolder = new DrivingListenerHolder();
        fragment.menuPresenter = this.menuPresenter;
        fragment.listenerHolder = this.listenerHolder;
        fragment.dataEventHandler = new VehicleDataEventHandler(dataSource(), eventBus(), ubiCondition(), entitledCondition(), launcher());
        fragment.launcher = launcher();
        fragment.ubiTripDataPresenter = new UbiTripDataPresenter(eventBus(), new NavBar(fragment.getActivity()), strings(),
                discountMenuResolver(), new VehicleRequestChecker(dataSource()), launcher());
        // The fragment serves as the trip model of its own UBI presenter.
        fragment.ubiTripDataPresenter.tripModel = fragment;
        // Kept for the monthly report and driving activity injections, which need this screen.
        this.menu = fragment;
    }

    /**
     * Builds a legal repository with its own LegalUrlProvider from the parent's dev preferences,
     * then a composer holding both a mail intent builder and a clipboard mailer.
     */
    private EmailComposer emailComposer() {
        LegalRepository legalRepository = new LegalRepository(dataSource(), provided(this.component.getRegionCountryConfigUtil()),
                provided(this.component.getCmsSdk()), new LegalUrlProvider(provided(this.component.getDevPreferences())));
        return new EmailComposer(new MailIntentBuilder(context()), new ClipboardMailer(context(), new ClipboardHelper(context())),
                strings(), new IntentHelper(context()), legalRepository);
    }

    @Override
    public void inject(SmartDriverTermsFragment fragment) {
        fragment.presenter = new EnrollmentTermsPresenter2(strings(), emailComposer(), launcher(), dataHelper(), router(), settings());
    }

    @Override
    public void inject(IdeTermsFragment fragment) {
        fragment.presenter = new EnrollmentTermsPresenter(strings(), eventBus(), launcher(), router(), dataHelper(), emailComposer(),
                settings(), new NavBar(fragment.getActivity()), provided(this.component.getIdeNotificationPreferenceHandler()));
    }

    @Override
    public void inject(EnrollmentSettingsFragment fragment) {
        fragment.smartDriverPresenter = new DashboardUnenrollPresenter(strings(), dataHelper(), router(), settings());
        fragment.ideActivatedPresenter = new IdeActivatedPresenter(strings(), ubiCondition(), dataHelper(), router());
    }

    @Override
    public void inject(SmartDriverUnenrollFragment fragment) {
        // The vehicle Optional is read once here, so the presenter keeps the value current at
        // injection time.
        fragment.presenter = new UnenrollmentPresenter(settings(), eventBus(), strings(), this.vehicleProvider.get(), launcher(),
                new VehicleRequestChecker(dataSource()), new NavBar(fragment.getActivity()), router(), ubiCondition());
    }

    @Override
    public void inject(UbiUnenrollFragment fragment) {
        fragment.presenter = new UbiUnenrollmentPresenter(settings(), eventBus(), strings(), this.vehicleProvider.get(), launcher(),
                new VehicleRequestChecker(dataSource()), new NavBar(fragment.getActivity()), router(), ubiCondition());
    }

    @Override
    public void inject(DrivingTipsFragment fragment) {
        fragment.adapter = new SmartDriverTipsAdapter(settings(), strings());
    }

    @Override
    public void inject(ProgramOverviewFragment fragment) {
        fragment.presenter = new OverviewPresenter(strings(), dataHelper(), formatter(), discountMenuResolver(), router(), settings());
    }

    @Override
    public void inject(MonthlyReportFragment fragment) {
        // One NavBar serves as the progress of both the requester and the presenter, so both drive
        // the same bar.
        NavBar progress = new NavBar(fragment.getActivity());
        // this.menu must already hold a SmartDriverFragment, or getTabController throws
        // NullPointerException.
        fragment.presenter = new MonthlyReportPresenter(eventBus(), new SmartDriverDataRequester(progress, launcher()), progress,
                strings(), dataHelper(), discountMenuResolver(), this.menu.getTabController(),
                provided(this.component.getSystemClockFacade()));
        // These three values are set after construction, and discountMenuResolver and formatter
        // are built again only to read them.
        fragment.presenter.menuItemId = discountMenuResolver().getDiscountMenuTitle();
        fragment.presenter.defaultText = strings().getString(R.string.smart_driver_monthly_report_comparison_score_label);
        fragment.presenter.percentLabel = formatter().dashesText();
    }

    @Override
    public void inject(DiscountsEarnedFragment fragment) {
        fragment.carrierManager = new InsuranceCarrierManager(strings(), discountMenuResolver(), formatter(), dataSource(), settings());
    }

    @Override
    public void inject(TripDetailsFragment fragment) {
        fragment.presenter = new TripDetailsPresenter(router());
    }

    @Override
    public void inject(DrivingActivityFragment fragment) {
        // As in the monthly report, the requester and the presenter share one progress bar.
        NavBar progress = new NavBar(fragment.getActivity());
        SmartDriverDataRequester requester = new SmartDriverDataRequester(progress, launcher());
        // Gets the stored screen itself, which is null if no SmartDriverFragment has been injected
        // yet.
        fragment.presenter = new DrivingActivityPresenter(eventBus(), requester, progress, strings(), router(),
                dataHelper(), discountMenuResolver(), this.menu, provided(this.component.getSystemClockFacade()), settings());
        fragment.launcher = launcher();
    }
}
