package unnamed;

import android.view.View;

import dagger.internal.Preconditions;

/**
 * The vehicle service plugin: the service reminders screen and the preferred dealer's service
 * offers. It has no dashboard card; its component fills the screens' fields.
 */
public final class VehicleServicePlugin extends BaseCardPlugin {

    @Override
    public final boolean canShowDashboardCardView() {
        return false;
    }

    @Override
    public final String getId() {
        return "vehicle_service";
    }

    @Override
    public final View getDashboardCardView() {
        return null;
    }

    @Override
    public final void initializeSupportedRoutes() {
        this.supportedRoutesMap.put("vehicle-service/showServiceReminders", ServiceRemindersFragment.class);
        this.supportedRoutesMap.put("vehicle-service/showOffers", ServiceOffersFragment.class);
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent2) {
        ServiceComponents.set(new VehicleServiceComponent(Preconditions.checkNotNull(vehicleComponent2)));
    }
}
