/*
 * Dashboard card for parking that builds its own ApplicationComponent, injects itself from it and
 * then supplies the card view, title, icon, route and visibility rule. onCreated(AppComponent2)
 * must run before the card is used, because it fills every injected field and initializes the
 * timer model. The vehicle-component overload also sets dependencies, which holds the router that
 * the click listener navigates with.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.model.Region;
import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import com.gm.plugin.parking.ui.card.ParkingDashboardCardView;
import dagger.internal.Preconditions;

public final class ParkingComponentFactory extends BaseDashboardCard implements DashboardCardContract {
    /**
     * Replaced on every onCreated call, so getParkingComponent returns the most recently built
     * graph, or null before the first one.
     */
    private static ParkingComponent parkingComponent;
    ParkingDependencies dependencies;
    LayoutInflater layoutInflater;
    StringProvider stringProvider;
    QuickViewCallbacks quickViewCallbacks;
    VehiclePresentCondition vehiclePresentCondition;
    LocationSharingCondition locationSharingCondition;
    TimerModel timerModel;
    ConnectionState vehicleCommandSupport;
    TelematicsGate telematicsGate;
    RegionResolver regionResolver;

    @Override
    protected final void initializeSupportedRoutes() {
        // The key must match the route ParkingClickListener navigates to.
        this.supportedRoutesMap.put("parking/show", ParkingFragment.class);
    }

    @Override
    public final View getDashboardCardView() {
        QuickViewContainerLayout containerLayout = (QuickViewContainerLayout)this.layoutInflater.inflate(R.layout.parking_dashboard_card, null, false);
        containerLayout.setQuickViewController(this.quickViewCallbacks);
        ParkingDashboardCardView dashboardView = (ParkingDashboardCardView)containerLayout.getDashboardView();
        dashboardView.setOnClickListener(new ParkingClickListener(this));
        return containerLayout;
    }

    @Override
    public final boolean canShowDashboardCardView() {
        // Shown only outside the SA region, with a vehicle present and the location-sharing
        // condition not met.
        return !this.regionResolver.isRegion(Region.SA) && this.vehiclePresentCondition.isMet() && !this.locationSharingCondition.isMet();
    }

    @Override
    public final String getTitle() {
        return this.stringProvider.getString(R.string.dashboard_parking_title);
    }

    @Override
    public final int getIcon() {
        return R.drawable.card_parking;
    }

    @Override
    public final void onCreated(VehicleComponent2 component) {
        super.onCreated(component);
        // Builds and injects the graph first, then sets the router, so dependencies stays null
        // until this overload finishes.
        onCreated((AppComponent2) component.getApplication());
        this.dependencies = new ParkingDependencies(component.getRouter());
    }

    @Override
    public final void onCreated(AppComponent2 component) {
        ApplicationComponent.Builder builder = ApplicationComponent.builder();
        builder.component = Preconditions.checkNotNull((AppComponent) component);
        builder.module = Preconditions.checkNotNull(new ParkingModule());
        if(builder.module == null) {
            builder.module = new ParkingModule();
        }

        if(builder.component == null) {
            throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
        } else {
            parkingComponent = new ApplicationComponent(builder, (byte)0);
            parkingComponent.inject(this);
            // Runs after inject, since timerModel is null until then.
            this.timerModel.initialize();
        }
    }

    public static ParkingComponent getParkingComponent() {
        return parkingComponent;
    }

    @Override
    public final int getDashboardCardStyle() {
        return CardStyles.getStyle(false);
    }

    @Override
    public final String getId() {
        return "parking";
    }
}
