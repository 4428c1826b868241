/*
 * Opens charge station search in navigation and tells a listener when navigation can be used.
 * Availability depends on an entitlement condition and on whether the navigation route can be
 * opened. The listener field must be set before checkNavigationAvailability runs.
 */
package unnamed;

public final class ChargeStationNavigator {
    ChargeStationNavigatorListener listener;
    private final Navigator featureFlags;
    private final NavigationEntitlementCondition entitlementCondition;

    public interface ChargeStationNavigatorListener {
        void onNavigationAvailable();

        void onNavigationUnavailable();
    }

    public ChargeStationNavigator(Navigator featureFlags, NavigationEntitlementCondition navigationEntitlementCondition) {
        this.featureFlags = featureFlags;
        this.entitlementCondition = navigationEntitlementCondition;
    }

    public final void showChargeStations() {
        this.featureFlags.navigateTo("navigation/show?SearchChargeStations=YES");
    }

    public final void checkNavigationAvailability() {
        // Only the available callback is sent here; if either check fails, no listener method is
        // called.
        if (this.entitlementCondition.isMet() && this.featureFlags.canNavigateTo("navigation/show")) {
            this.listener.onNavigationAvailable();
        }
    }
}
