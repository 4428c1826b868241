/*
 * Builds the trailering screens' collaborators from one VehicleComponent2 and hands them to each
 * target through its inject overload. Every getter result from the vehicle component goes through
 * Preconditions.checkNotNull, so a null dependency fails with NullPointerException at injection
 * time rather than later inside the target. Nothing is cached except the single VehicleSupplier:
 * each inject call and each create helper builds new instances, so two targets never share a
 * presenter or checker. TraileringDashboardPlugin.onCreated builds this class after setting
 * Builder.component, which the constructor reads without checking.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.plugin.trailering.ui.card.TraileringDashboardCard;
import com.gm.plugin.trailering.ui.fullscreen.ChecklistInfoBlock;
import com.gm.plugin.trailering.ui.fullscreen.LightSequenceInfoBlock;
import com.gm.plugin.trailering.ui.fullscreen.TraileringInfoBlock;
import com.gm.plugin.trailering.util.TraileringConfigUtil;
import com.gm.plugin.trailering.util.TraileringGlossaryUtil;
import com.google.common.base.Optional;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TraileringComponent implements TraileringInjector {
    /**
     * One instance shared by every eligibility checker this component builds; it asks for the
     * vehicle on each get(), so checkers see the current vehicle rather than the one present at
     * construction.
     */
    private VehicleSupplier vehicleSupplier;
    private VehicleComponent2 component;

    /**
     * The byte argument is ignored; it only lets package code reach the private constructor.
     */
    TraileringComponent(Builder builder, byte ignored) {
        this(builder);
    }

    /**
     * builder.component is stored as given; a null one would fail only later, when a getter is
     * called on it.
     */
    private TraileringComponent(Builder builder) {
        component = builder.component;
        vehicleSupplier = new VehicleSupplier(builder.component);
    }

    /**
     * Every dependency below is passed through Preconditions.checkNotNull with the same message before use.
     */
    private CountryMatcher createLocaleFormatter() {
        return new CountryMatcher(Preconditions.checkNotNull(component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    private FeatureGate2 createAuthGuard() {
        return new FeatureGate2(Preconditions.checkNotNull(component.getAuthManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * createAuthGuard is called twice, so the checker and its SubscriptionCondition each hold
     * their own FeatureGate2, each built from a separate getAuthManager() call.
     */
    private TraileringEligibilityChecker createAvailabilityChecker() {
        return new TraileringEligibilityChecker(
                Preconditions.checkNotNull(component.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"),
                createAuthGuard(),
                vehicleSupplier,
                new SubscriptionCondition(createAuthGuard()));
    }

    /**
     * Builds a UnitSetResolver; WeightPreferences and WeightLimitProvider use it as the fallback
     * unit set when the account has none.
     */
    private UnitSetResolver createChecklistRepository() {
        return new UnitSetResolver(Preconditions.checkNotNull(component.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(component.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call returns a new ClipboardHelper over the context; createWeightPreferences calls it
     * three times, so ClipboardMailer, EmailComposer and the presenter get distinct instances.
     */
    private ClipboardHelper createRouterHolder() {
        return new ClipboardHelper(Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the disclaimer presenter with a nested EmailComposer and LegalRepository; both
     * disclaimer inject methods call it, so the activity and the layout each get their own
     * presenter tree.
     */
    private LoadCalculatorDisclaimerPresenter createWeightPreferences() {
        return new LoadCalculatorDisclaimerPresenter(Preconditions.checkNotNull(component.getResourceUtil(), "Cannot return null from a non-@Nullable component method"),
                new EmailComposer(new MailIntentBuilder(Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method")), new ClipboardMailer(Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method"), createRouterHolder()), Preconditions.checkNotNull(component.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), createRouterHolder(), new LegalRepository(Preconditions.checkNotNull(component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getCmsSdk(), "Cannot return null from a non-@Nullable component method"), new LegalUrlProvider(Preconditions.checkNotNull(component.getDevPreferences(), "Cannot return null from a non-@Nullable component method")))),
                Preconditions.checkNotNull(component.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"), createRouterHolder());
    }

    @Override
    public final void inject(TraileringFragment traileringFragment) {
        traileringFragment.presenter = new TraileringPresenter(Preconditions.checkNotNull(component.getRouter(), "Cannot return null from a non-@Nullable component method"), createLocaleFormatter());
    }

    @Override
    public final void inject(TraileringInfoBlock traileringInfoBlock) {
        traileringInfoBlock.handler = new TraileringInfoBlockHandler(Preconditions.checkNotNull(component.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getDataSource(), "Cannot return null from a non-@Nullable component method"), createLocaleFormatter());
    }

    @Override
    public final void inject(TraileringDashboardCard traileringDashboardCard) {
        // The card state starts with a null listener; nothing here assigns one.
        traileringDashboardCard.state = new TraileringCardState();
    }

    @Override
    public final void inject(TraileringDashboardPlugin traileringDashboardPlugin) {
        // Fills every field TraileringDashboardPlugin later reads for its title, card view, tap
        // handling and visibility, so this must run before any of those methods.
        traileringDashboardPlugin.routerHolder = new TraileringRouterHolder(Preconditions.checkNotNull(component.getRouter(), "Cannot return null from a non-@Nullable component method"));
        traileringDashboardPlugin.layoutInflater = Preconditions.checkNotNull(component.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
        traileringDashboardPlugin.quickViewController = Preconditions.checkNotNull(component.getQuickViewController(), "Cannot return null from a non-@Nullable component method");
        traileringDashboardPlugin.resourceUtil = Preconditions.checkNotNull(component.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
        traileringDashboardPlugin.eligibilityChecker = createAvailabilityChecker();
    }

    @Override
    public final void inject(ChecklistFragment checklistFragment) {
        // getVehicle() returns an Optional, as VehicleSupplier's cast shows; checkNotNull rejects
        // only a null reference, so an empty Optional still reaches the presenter.
        checklistFragment.presenter = new ChecklistPresenter(new TraileringConfigUtil(Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getVehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(LightSequenceInfoBlock lightSequenceInfoBlock) {
        lightSequenceInfoBlock.presenter = new BulletPointsPresenter(Preconditions.checkNotNull(component.getResourceUtil(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(ChecklistInfoBlock checklistInfoBlock) {
        checklistInfoBlock.model = new ChecklistModel(Preconditions.checkNotNull(component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getVehicle(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(TraileringLightFragment traileringLightFragment) {
        // The eligibility checker built here shares vehicleSupplier with the plugin's checker but
        // has its own FeatureGate2 and SubscriptionCondition.
        traileringLightFragment.presenter = new TraileringLightPresenter(Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getEventBusRegistration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getVehicle(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getStringFormatterUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.vehicleServiceHelper(), "Cannot return null from a non-@Nullable component method"), createAvailabilityChecker());
    }

    @Override
    public final void inject(GlossaryFragment glossaryFragment) {
        glossaryFragment.glossaryUtil = new TraileringGlossaryUtil(Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(TraileringLoadCalculatorFragment traileringLoadCalculatorFragment) {
        // WeightPreferences loads stored weights in its constructor, so the presenter starts with
        // the values for the current vehicle and unit system; it and WeightLimitProvider each get
        // a separate UnitSetResolver.
        traileringLoadCalculatorFragment.presenter = new WeightPresenter(new WeightPreferences(Preconditions.checkNotNull(component.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getDataSource(), "Cannot return null from a non-@Nullable component method"), createChecklistRepository()), new WeightLimitProvider(Preconditions.checkNotNull(component.getDataSource(), "Cannot return null from a non-@Nullable component method"), createChecklistRepository()));
    }

    @Override
    public final void inject(LoadCalculatorDisclaimerActivity loadCalculatorDisclaimerActivity) {
        loadCalculatorDisclaimerActivity.presenter = createWeightPreferences();
    }

    @Override
    public final void inject(LoadCalculatorDisclaimerLayout loadCalculatorDisclaimerLayout) {
        loadCalculatorDisclaimerLayout.presenter = createWeightPreferences();
    }


    /**
     * Mutable holder that the plugin fills before constructing the component; component starts
     * null and has no setter, so package code assigns the field directly.
     */
    public static final class Builder {

        VehicleComponent2 component;

        /**
         * The byte argument is ignored; it only exposes the private no-argument constructor to
         * this package.
         */
        Builder(byte ignored) {
            this();
        }

        private Builder() {
        }
    }

    /**
     * Raw Provider returning the vehicle component's Optional<Vehicle>;
     * TraileringEligibilityChecker receives it typed as Provider<Optional<Vehicle>>.
     */
    static final class VehicleSupplier implements Provider {
        private final VehicleComponent2 component;

        VehicleSupplier(VehicleComponent2 vehicleComponent2) {
            this.component = vehicleComponent2;
        }

        @Override
        public final Object get() {
            // A null from getVehicle() throws NullPointerException with the shared message; an
            // empty Optional passes through, and the eligibility checker then answers false.
            return (Optional<Vehicle>) Preconditions.checkNotNull(component.getVehicle(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
