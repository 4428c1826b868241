/*
 * Holds six dependencies as package-private final fields, set once and never changed. Keeping them
 * together lets a CountryConfigUtil be built again later from the same inputs.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

/**
 * What a CountryConfigUtil is built from, kept so one can be built again later.
 */
public final class ConfigDependencies {
    final Context context;
    final LocaleResolver3 localeProvider;
    final BrandState buildConfiguration;
    final RegionCountryConfigUtil regionCountryConfigUtil;
    final AccountManager dataSource;
    final AppSettings devPreferences;

    /**
     * Each argument is stored as given, with no null checks.
     */
    public ConfigDependencies(Context context, LocaleResolver3 localeProvider, BrandState buildConfiguration, RegionCountryConfigUtil regionCountryConfigUtil, AccountManager dataSource, AppSettings devPreferences) {
        this.context = context;
        this.localeProvider = localeProvider;
        this.buildConfiguration = buildConfiguration;
        this.regionCountryConfigUtil = regionCountryConfigUtil;
        this.dataSource = dataSource;
        this.devPreferences = devPreferences;
    }
}
