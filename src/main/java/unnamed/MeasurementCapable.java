package unnamed;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

/**
 * What the unit of measure screens decide the unit set from: the account data, the region
 * configuration and the locale.
 */
public final class MeasurementCapable {
    final AccountManager accountManager;
    final RegionCountryConfigUtil regionConfig;
    final LocaleResolver3 localeProvider;

    public MeasurementCapable(AccountManager accountManager, RegionCountryConfigUtil regionConfig, LocaleResolver3 localeProvider) {
        this.accountManager = accountManager;
        this.regionConfig = regionConfig;
        this.localeProvider = localeProvider;
    }
}
