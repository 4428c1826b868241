/*
 * Dashboard plugin for Wi-Fi. It registers the Wi-Fi routes and builds the dependency component
 * from the vehicle component when created. It injects its own fields, then inflates a card wired
 * to a quick-view controller and a click listener that opens the show route. The card is shown
 * only while the entitlement condition is met.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import com.gm.plugin.wifi.ui.card.WifiDashboardCardView;
import dagger.internal.Preconditions;

public final class WifiDashboardPlugin
        extends BaseCardPlugin
        implements PluginBinding {

    /**
     * Static so that views can fetch it through getComponent. It is null until the first onCreated
     * and replaced by each later call.
     */
    private static WifiComponent viewComponent;

    /**
     * This field and the ones below are filled by viewComponent.inject(this) in onCreated, so
     * card, title, availability and app-link calls depend on onCreated having run.
     */
    WifiShowRoute route;

    QuickViewCallbacks quickViewController;

    LayoutInflater inflater;

    StringResolver resources;

    CommandEntitlementCondition availability;

    @Override
    protected final void initializeSupportedRoutes() {
        // Three web routes share WebFragment. Route strings must match those used in navigation
        // requests, such as "wifi/showVisitAtt" in the blue-label listener.
        this.supportedRoutesMap.put(
                "wifi/show", EditHotspotFragment.class
        );
        this.supportedRoutesMap.put(
                "wifi/showHelp", WifiAboutFragment.class
        );
        this.supportedRoutesMap.put(
                "wifi/showUpsellOnStarPlans", WebFragment.class
        );
        this.supportedRoutesMap.put(
                "wifi/showVisitOnstar", WebFragment.class
        );
        this.supportedRoutesMap.put(
                "wifi/showVisitAtt", WebFragment.class
        );
    }

    @Override
    public final View getDashboardCardView() {
        // Inflated without a parent, so the caller must attach the returned container.
        QuickViewContainerLayout container = (QuickViewContainerLayout) this.inflater
                .inflate(R.layout.wifi_dashboard_card, null, false);
        container.setQuickViewController(this.quickViewController);
        WifiDashboardCardView cardView = (WifiDashboardCardView) container.getDashboardView();
        cardView.setOnClickListener(new WifiCardClickListener(this));
        return container;
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent) {
        DaggerWifiComponent.Builder builder = new DaggerWifiComponent.Builder((byte) 0);
        builder.vehicleComponent = Preconditions.checkNotNull(vehicleComponent);
        // Uses a default WifiModule when the builder has none.
        if (builder.wifiModule == null) {
            builder.wifiModule = new WifiModule();
        }
        if (builder.vehicleComponent == null) {
            throw new IllegalStateException(
                    VehicleComponent2.class.getCanonicalName() + " must be set"
            );
        }

        // Replaces the shared static component, so views injected afterwards use this vehicle's
        // graph.
        viewComponent = new DaggerWifiComponent(builder, (byte) 0);
        viewComponent.inject(this);
    }

    public static WifiComponent getComponent() {
        return viewComponent;
    }

    @Override
    public final boolean canShowDashboardCardView() {
        return availability.isMet();
    }

    @Override
    public final String getTitle() {
        return resources.getString(R.string.dashboard_wifi_title);
    }

    @Override
    public final int getIcon() {
        return R.drawable.card_wifi;
    }

    @Override
    public final void registerAppLink(AppLinkRegistry registry) {
        // The "wifi" link is registered against the injected show route through the static
        // register method.
        AppLinkRegistry.register("wifi", this.route);
    }

    @Override
    public final int getDashboardCardStyle() {
        return CardStyles.getStyle(true);
    }

    @Override
    public final String getId() {
        return "wifi";
    }

}
