/*
 * Builds and assigns the presenters and helpers of the vehicle service screens from the objects a
 * VehicleComponent2 exposes. Each inject call reads fresh values from that parent, passes every
 * one through checked, and writes new instances into the target's fields, so nothing is kept
 * between calls. The three reminder blocks each get a presenter over the resource helper alone.
 * The reminders and offers fragments also get account, navigation and event bus helpers.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;

import dagger.internal.Preconditions;

/**
 * Graph of the vehicle service plugin, built by VehicleServicePlugin.onCreated over the vehicle
 * component: the reminder screen and blocks, and the service offers screen.
 */
public final class VehicleServiceComponent implements ServiceComponents {
    /**
     * The component's only state; every object handed out is fetched from it at inject time, not
     * at construction.
     */
    private final VehicleComponent2 vehicleComponent;

    VehicleServiceComponent(VehicleComponent2 vehicleComponent) {
        this.vehicleComponent = vehicleComponent;
    }

    /**
     * Throws a NullPointerException with this message when the parent yields null, so a missing
     * dependency fails at injection instead of later inside a presenter.
     */
    private static <T> T checked(T value) {
        return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void inject(MotReminderBlock motReminderBlock) {
        motReminderBlock.presenter = new MotReminderPresenter(checked(vehicleComponent.getResourceUtil()));
    }

    @Override
    public final void inject(DriveBeltReminderBlock driveBeltReminderBlock) {
        driveBeltReminderBlock.presenter = new DriveBeltReminderPresenter(checked(vehicleComponent.getResourceUtil()));
    }

    @Override
    public final void inject(InspectionReminderBlock inspectionReminderBlock) {
        inspectionReminderBlock.presenter = new InspectionReminderPresenter(checked(vehicleComponent.getResourceUtil()));
    }

    /** The reminders come from the maintenance (MOS) service; the country's unit set is the fallback. */
    @Override
    public final void inject(ServiceRemindersFragment serviceRemindersFragment) {
        // One AccountManager is shared by the unit set resolver and the presenter, so both read
        // the same account data.
        AccountManager accounts = checked(vehicleComponent.getDataSource());
        UnitSetResolver units = new UnitSetResolver(accounts, checked(vehicleComponent.getRegionCountryConfigUtil()),
                checked(vehicleComponent.getLocaleProvider()));
        // The method reference defers unit set resolution until the presenter asks for it, while
        // the reminder source's base URL is computed once, here, from the context.
        serviceRemindersFragment.presenter = new ServiceRemindersPresenter(accounts, units::resolveUnitSet,
                checked(vehicleComponent.getResourceUtil()), new MosReminderSource(ServiceBaseUrl.get(checked(vehicleComponent.getContext()))));
        serviceRemindersFragment.dashboardNavigator = new ServiceVisitBridge(checked(vehicleComponent.getEventBus()));
    }

    /** The offers are the preferred dealer's, for the selected vehicle. */
    public final void inject(ServiceOffersFragment serviceOffersFragment) {
        final AccountManager accounts = checked(vehicleComponent.getDataSource());
        // Used twice: handed whole to the subscriber and read for the dealer endpoint of the offer
        // repository.
        Config config = checked(vehicleComponent.getOCSDKConfig());
        // The lambda reads the current vehicle on each call, so the subscriber sees a vehicle
        // picked after injection rather than the one current now.
        ValueSource<Vehicle> vehicle = accounts::getCurrentVehicle;
        serviceOffersFragment.subscriber = new ServiceOfferSubscriber(checked(vehicleComponent.getRouter()), config,
                new DealerOfferRepository(config.getDealerEndpoint()), vehicle, new LoginState(checked(vehicleComponent.getContext())),
                checked(vehicleComponent.preferredDealerFacade()));
        serviceOffersFragment.eventBus = checked(vehicleComponent.getEventBus());
    }
}
