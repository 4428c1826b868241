/*
 * A Dagger Factory: the caller supplies the module and six providers once, and get() turns them
 * into a new CountryConfigUtil behind a non-null check.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a CountryConfigUtil from the current values of its six providers on every get.
 */
public final class CountryConfigUtilFactory implements Factory<CountryConfigUtil> {
    /**
     * Stored but not read by get(), which calls the CountryConfigUtil constructor directly instead
     * of going through the module.
     */
    private final ServiceModule module;
    private final Provider<Context> contextProvider;
    private final Provider<LocaleResolver3> localeProvider;
    private final Provider<BrandState> brandStateProvider;
    private final Provider<RegionCountryConfigUtil> regionConfigProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<AppSettings> appSettingsProvider;

    /**
     * get() passes context, locale, brand state, region config, account manager and app settings
     * in that order to the CountryConfigUtil constructor, so the field assignments must keep each
     * provider matched to its slot.
     */
    public CountryConfigUtilFactory(ServiceModule module, Provider<Context> contextProvider, Provider<LocaleResolver3> localeProvider, Provider<BrandState> brandStateProvider, Provider<RegionCountryConfigUtil> regionConfigProvider, Provider<AccountManager> accountManagerProvider, Provider<AppSettings> appSettingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.localeProvider = localeProvider;
        this.brandStateProvider = brandStateProvider;
        this.regionConfigProvider = regionConfigProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    public final CountryConfigUtil get() {
        // Each provider's get() runs on every call, in argument order. The null check cannot fail
        // on a freshly constructed object; its message is Dagger's standard wording for a
        // non-@Nullable @Provides result.
        return Preconditions.checkNotNull(
                new CountryConfigUtil(contextProvider.get(), localeProvider.get(), brandStateProvider.get(), regionConfigProvider.get(), accountManagerProvider.get(), appSettingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
