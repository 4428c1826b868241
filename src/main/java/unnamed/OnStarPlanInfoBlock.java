/*
 * A plan info block built on BasePlanPresenter that offers two buttons: visit the plan site and
 * call an advisor. The call button logs analytics and dials the toll-free advisor number from the
 * country config for the vehicle make, when that config exists. The visit button logs analytics,
 * then either asks planRequestListener for a token with this object or calls the inherited
 * navigate with the vehicle id. The rest of the overrides supply fixed labels, a category code and
 * the "safetySecurity/managePlan" route to the base class.
 */
package unnamed;

import com.gm.gemini.model.CategoryCode;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

public final class OnStarPlanInfoBlock extends BasePlanPresenter {
  private final IntentHelper phoneCaller;
  public final Navigator navigator2;
  private final CountryAccountSource vehicleProvider;
  private final CountryConfigUtil.Config countryConfig;
  private final RegionNaConnectedCondition planChecker;
  private final AuthManager planRequestListener;

  public OnStarPlanInfoBlock(IntentHelper phoneCaller, CountryConfigUtil configUtil,
      UserSettingsHolder userSettingsHolder, NbmPlanCondition nbmPlanCondition,
      StringResolver resources, Navigator navigator, CountryAccountSource vehicleProvider,
      Config config, RegionNaConnectedCondition planChecker,
      AuthManager planRequestListener) {
    super(userSettingsHolder, nbmPlanCondition, resources, navigator, vehicleProvider,
        config);
    this.phoneCaller = phoneCaller;
    // The config is resolved once, at construction, for the vehicle make; it can be null, and
    // infoBlockButtonClicked checks for that before dialing.
    this.countryConfig = configUtil.getConfigForVehicleMake();
    // navigator2 keeps the same navigator that is also passed to super, in a public field.
    this.navigator2 = navigator;
    this.vehicleProvider = vehicleProvider;
    this.planChecker = planChecker;
    this.planRequestListener = planRequestListener;
  }

  @Override
  public final CategoryCode getCategoryCode() {
    return CategoryCode.UFR;
  }

  @Override
  public final void updateButtonLabel(boolean ssoEnabled) {
    // ssoEnabled is not used; the same two buttons are always set, visit first and then call.
    this.listener.setButtons(this,
            R.string.wifi_button_label_visit_onstar,
        R.string.onstar_plan_label_button_call_advisor);
  }

  @Override
  public final void infoBlockButtonClicked(int resourceDefinedIndex) {
    if (resourceDefinedIndex ==
        R.string.onstar_plan_label_button_call_advisor) {
      MessengerAnalytics.trackEvent(R.string.analytics_tap_safety_security_call_onstar_advisor);
      // With no config the analytics event is still logged, but no call is placed.
      if (countryConfig != null) {
        phoneCaller.startPhoneCall(countryConfig.onstar_advisor_toll_free_phone);
      }
      // Returning here ends handling of the call button; only other indexes reach the visit test.
      return;
    }
    if (resourceDefinedIndex ==
        R.string.wifi_button_label_visit_onstar) {
      MessengerAnalytics.trackEvent(R.string.analytic_tap_safety_security_manage_onstar_plan);

      // Same split as NoPlanInfoBlock: a met condition takes the token path, and otherwise the
      // vehicle id goes straight to navigate.
      if (planChecker.isMet()) {
        planRequestListener.getTokenAndApply(vehicleProvider.getVehicleId(), this);
      } else {
        navigate(vehicleProvider.getVehicleId());
      }
    }
  }

  @Override
  public final String getRouteName() {
    // Returns the current vehicle id, read from the provider on every call.
    return this.vehicleProvider.getVehicleId();
  }

  @Override
  public final int getStringResId() {
    return R.string.wifi_button_label_visit_onstar;
  }

  @Override
  public final String getFirstLabel() {
    return this.resources.getString(R.string.safety_security_nbm_plan_title);
  }

  @Override
  public final String getSecondLabel() {
    // The block has no second label, so an empty string is returned.
    return "";
  }

  @Override
  public final String getNavigableRoute() {
    return "safetySecurity/managePlan";
  }

}
