package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

/**
 * Presenter of the account screen's no-plan block: the advisor number comes from the country
 * config of the vehicle's make, read once here; a null config means there is no number to call.
 */
public final class AccountNoPlanPresenter {
    final CountryConfigUtil.Config config;
    final IntentHelper phoneCaller;

    public AccountNoPlanPresenter(CountryConfigUtil countryConfigUtil, IntentHelper phoneCaller) {
        this.config = countryConfigUtil.getConfigForVehicleMake();
        this.phoneCaller = phoneCaller;
    }
}
