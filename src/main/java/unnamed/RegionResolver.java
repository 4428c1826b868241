/*
 * Resolves the app's region. Any configured BrandState region other than Region.GLOBAL is returned
 * as is, but GLOBAL is replaced by the region mapped from the account's selected country through
 * RegionCountryConfigUtil. Lookup failures fall back to the configured region. Nothing is cached,
 * so each call asks the settings again.
 */
package unnamed;

import com.gm.gemini.model.Region;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

public class RegionResolver implements RegionEntitlement {
    private final String tag;
    private final BrandState settings;
    private final AccountManager serviceRepository;
    private final RegionCountryConfigUtil countryConfig;
    
    public RegionResolver(final BrandState settings, final AccountManager serviceRepository, final RegionCountryConfigUtil countryConfig) {
        this.tag = RegionResolver.class.getSimpleName();
        this.settings = settings;
        this.serviceRepository = serviceRepository;
        this.countryConfig = countryConfig;
    }
    
    public final boolean isRegion(final Region region) {
        // Compares enum identity, and the region is resolved afresh on every call.
        return region == this.getRegion();
    }
    
    public final Region getRegion() {
        // Only GLOBAL triggers the account lookup; any other configured region is returned without
        // consulting the account.
        if (this.settings.getRegion() == Region.GLOBAL) {
            return this.resolveRegionFromAccount();
        }
        return this.settings.getRegion();
    }
    
    private Region resolveRegionFromAccount() {
        try {
            final RegionCountryConfigUtil.Country accountCountry = this.serviceRepository.getSelectedCountry();
            if (accountCountry != null) {
                // Region.valueOf throws for a code with no matching constant, including the value
                // getRegionCode returns for an unmapped country; the catch below turns that into
                // the fallback.
                return Region.valueOf(this.getRegionCode(accountCountry.getCode()));
            }
        }
        catch (Exception ex) {}
        // Reached when no country is selected or any step threw. It returns the configured region,
        // which here is GLOBAL.
        return this.settings.getRegion();
    }
    
    private String getRegionCode(final String s) {
        final RegionCountryConfigUtil.Region region = this.countryConfig.getRegionForCountry(s);
        if (region != null) {
            return region.getCode();
        }
        return "";
    }
    
    public final Region getRegionFromCountry(final RegionCountryConfigUtil.Country country) {
        try {
            // Same mapping for a country the caller supplies; a null country or an unmapped code
            // falls back to the configured region.
            return Region.valueOf(this.getRegionCode(country.getCode()));
        }
        catch (Exception ex) {
            return this.settings.getRegion();
        }
    }
}
