/*
 * Handles the shop-now button of the no-plan info block. It logs an analytics event, then opens
 * the "safetySecurity/managePlan" route with a login bundle. When planChecker is met, the auth
 * manager's getTokenAndApply is called with the vehicle id and this object as the route listener.
 * Otherwise navigate is called at once. Any other button index is ignored.
 */
package unnamed;

import android.os.Bundle;

public final class NoPlanInfoBlock implements InfoBlockButtonIndexListener, RouteListener {
  private final Navigator navigator;
  private final StringResolver stringProvider;
  private final Config vehicleInfoProvider;
  private final String vehicleId;
  private final RegionNaConnectedCondition planChecker;
  private final AuthManager callback;

  public NoPlanInfoBlock(CountryAccountSource vehicleProvider, Navigator navigator, StringResolver stringProvider,
      Config vehicleInfoProvider, RegionNaConnectedCondition planChecker, AuthManager callback) {
    this.navigator = navigator;
    this.stringProvider = stringProvider;
    this.vehicleInfoProvider = vehicleInfoProvider;
    // The vehicle id is read once here, so this instance keeps using it even if the provider's
    // vehicle changes later.
    vehicleId = vehicleProvider.getVehicleId();
    this.planChecker = planChecker;
    this.callback = callback;
  }

  @Override
  public final void infoBlockButtonClicked(int resourceDefinedIndex) {
    if (resourceDefinedIndex == R.string.company_store_button_shop_now) {
      MessengerAnalytics.trackEvent(R.string.analytics_tap_safety_security_no_plan_shop_now);
      if (planChecker.isMet()) {
        callback.getTokenAndApply(vehicleId, this);
      } else {
        // On this path the vehicle id itself is passed in the ssoToken parameter.
        navigate(vehicleId);
      }
    }
  }

  @Override
  public final void navigate(String ssoToken) {
    // The bundle combines the vehicle id, the token argument, the shop-now label and the Config
    // into one login bundle for the manage-plan route.
    String ssoButtonLabel = stringProvider.getString(R.string.company_store_button_shop_now);
    Bundle bundle = SsoLoginFragment.buildLoginBundle(vehicleId, ssoToken, ssoButtonLabel, vehicleInfoProvider);

    NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("safetySecurity/managePlan");
    builder.extras = bundle;
    NavigationRequest request = builder.build();
    navigator.navigate(request);
  }

  /**
   * Declares a callback that takes an index listener and a resource-defined index.
   */
  public static interface ResultCallback {
    void onResult(InfoBlockButtonIndexListener presenter, int resourceDefineIndex);
  }
}
