/*
 * Shared state for Wi-Fi info blocks. The country config for the vehicle make is resolved once at
 * construction. The state also holds the region, analytics condition, phone and navigation helpers
 * that button handlers use.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

public final class WifiInfoBlockState {

    final IntentHelper phone;

    public final DataServiceEntitledCondition analytics;

    public WifiInfoBlockView view;

    public final RegionResolver regionProvider;

    final Navigator router;

    /**
     * May be null, and it is not refreshed later; BlueLabelButtonListener checks it before use.
     */
    final CountryConfigUtil.Config config;

    public WifiInfoBlockState(
            CountryConfigUtil countryConfigUtil, RegionResolver regionProvider,
            DataServiceEntitledCondition analytics, IntentHelper phone, Navigator router
    ) {
        this.config = countryConfigUtil.getConfigForVehicleMake();
        this.regionProvider = regionProvider;
        this.analytics = analytics;
        this.phone = phone;
        this.router = router;
    }

    public static interface WifiInfoBlockView {
        public abstract void onButtonClicked(int... buttonIds);

        public abstract void onUpdate();
    }

    /**
     * Button ids are label string resources, matched against clicked button indices in
     * BlueLabelButtonListener.
     */
    public static final int BUTTON_VISIT_ATT = R.string.wifi_button_label_visit_att;
    public static final int BUTTON_ATT_CALL = R.string.wifi_att_call_action_title;
}
