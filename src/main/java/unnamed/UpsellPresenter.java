/*
 * Opens the purchase route when the upsell button is tapped. If the eligibility condition is met,
 * it first asks the auth manager for a token, passing itself as the RouteListener. Otherwise it
 * goes straight to navigate with the vehicle id. navigate builds SSO login arguments and navigates
 * to the core purchase route.
 */
package unnamed;

import android.os.Bundle;

public final class UpsellPresenter implements InfoBlockButtonIndexListener, RouteListener {
    private final Navigator navigator;
    private final AuthManager authenticator;
    private final VehicleIdProvider vehicleIdProvider;
    private final RegionNaConnectedCondition eligibility;

    public UpsellPresenter(final Navigator navigator, final VehicleIdProvider vehicleIdProvider,
                           final RegionNaConnectedCondition eligibility, final AuthManager auth) {
        this.navigator = navigator;
        this.vehicleIdProvider = vehicleIdProvider;
        this.eligibility = eligibility;
        this.authenticator = auth;
    }

    @Override
    public final void infoBlockButtonClicked(final int removeMenu) {
        if (removeMenu == R.string.vehicle_locate_label_upsell_visit_onstar) {
            MessengerAnalytics.trackEvent(R.string.analytics_upsell_vehicle_locate_shop_now);
            MessengerAnalytics.trackScreen(R.string.analytics_upsell_vehicle_locate_screen_load_shop_now);
            final String vehicleIdStr = vehicleIdProvider.getVehicleId();
            if (this.eligibility.isMet()) {
                this.authenticator.getTokenAndApply(vehicleIdStr ,this);
            } else {
                // In this branch the vehicle id itself is passed on as the navigate argument.
                this.navigate(vehicleIdStr);
            }
        }

    }

    @Override
    public final void navigate(final String remoteToken) {
        // The given string becomes the first SSO argument, with an empty second one. It is a token
        // or a vehicle id, depending on which branch called navigate.
        final Bundle arguments = SsoLoginFragment.createArguments(remoteToken, "");
        final NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("family_link/core_purchase");
        builder.extras = arguments;
        final NavigationRequest request = builder.build();
        this.navigator.navigate(request);
    }
}
