/*
 * Builds the offer alert card's presenters and helpers from an app-level component, then places
 * them into the plugin and its two views. Each inject call creates its own condition and tracker
 * objects, so the plugin, card view and quick view never share them. Every value taken from the
 * app component goes through Preconditions.checkNotNull, which throws at once if it is null. The
 * builder's appComponent must be set before construction, and vehicle lookup is put off through
 * VehicleProvider.
 */
package unnamed;

import com.gm.gemini.core_plugins.ays_alert.AysCardQuickView;
import com.gm.gemini.core_plugins.ays_alert.AysCardView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AysAlertComponent implements AysComponentInjector
{

    private VehicleComponent2 appComponent;
    private VehicleProvider vehicleProvider;

    /**
     * Combines the data source, a coupons-or-hotels condition and shared preferences. The vehicle
     * is passed as a provider, so each get() fetches it from the app component at that moment.
     */
    private AysAlertCardCondition createOffersRepository()
    {
        return new AysAlertCardCondition(
                Preconditions.checkNotNull(appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                new CouponsOrHotelsCondition(
                        vehicleProvider,
                        new FeatureGate2(Preconditions.checkNotNull(appComponent.getAuthManager(), "Cannot return null from a non-@Nullable component method")),
                        Preconditions.checkNotNull(appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method")
                ),
                Preconditions.checkNotNull(appComponent.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method")
        );
    }

    /**
     * Uses the data source as the tracker's session store and gives it the event bus that
     * impressions are posted on.
     */
    private OfferTracker createOfferTracker()
    {
        return new OfferTracker(Preconditions.checkNotNull(appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each card view gets a presenter with its own new condition and tracker.
     */
    @Override
    public final void injectAysCardView(AysCardView acv)
    {
        acv.aysCardViewPresenter = new AysCardViewPresenter(
                Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRouter(), "Cannot return null from a non-@Nullable component method"),
                createOffersRepository(),
                Preconditions.checkNotNull(appComponent.getSmartAlertController(), "Cannot return null from a non-@Nullable component method"),
                createOfferTracker()
        );
    }

    /**
     * onCreated calls this, and shouldShow and createView read these fields without null checks.
     */
    @Override
    public final void injectAysCardPlugin(AysCardPlugin instance)
    {
        instance.layoutInflater = Preconditions.checkNotNull(appComponent.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
        instance.quickViewController = Preconditions.checkNotNull(appComponent.getQuickViewController(), "Cannot return null from a non-@Nullable component method");
        instance.offersRepository = createOffersRepository();
        instance.smartAlertController = Preconditions.checkNotNull(appComponent.getSmartAlertController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void injectAysCardQuickView(AysCardQuickView acqv)
    {
        acqv.presenter = new AysCardQuickViewPresenter(
                Preconditions.checkNotNull(appComponent.getRouter(), "Cannot return null from a non-@Nullable component method"),
                createOfferTracker()
        );
    }

    /**
     * Looks the vehicle up again on every get(), and throws if the app component returns null.
     */
    static final class VehicleProvider implements Provider
    {

        private final VehicleComponent2 appComponent;

        @Override
        public final Object get()
        {
            return Preconditions.checkNotNull(appComponent.getVehicle(), "Cannot return null from a non-@Nullable component method");
        }

        VehicleProvider(VehicleComponent2 appComponent)
        {
            this.appComponent = appComponent;
        }
    }

    /**
     * Holds the app component until AysAlertComponent is built. Callers set the field directly.
     */
    public static final class AysAlertComponentBuilder
    {
        VehicleComponent2 appComponent;

        /**
         * The byte argument only selects this constructor; its value is not read.
         */
        AysAlertComponentBuilder(byte marker)
        {
            this();
        }

        private AysAlertComponentBuilder()
        {
        }
    }

    AysAlertComponent(AysAlertComponentBuilder builder, byte marker)
    {
        this(builder);
    }

    private AysAlertComponent(AysAlertComponentBuilder builder)
    {
        appComponent = builder.appComponent;
        // The provider keeps the same app component, so later vehicle lookups go through it.
        vehicleProvider = new VehicleProvider(builder.appComponent);
    }

}
