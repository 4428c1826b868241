package unnamed;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

/*
 * Returns true if the connection type of the account's country is FULL.
 */
public final class ConnectionTypeCondition implements FeatureCondition {

    private AccountManager regionState;
    private RegionCountryConfigUtil regionConfig;

    public ConnectionTypeCondition(AccountManager regionState, RegionCountryConfigUtil regionConfig) {
        this.regionState = regionState;
        this.regionConfig = regionConfig;
    }

    @Override
    public final boolean isMet() {
        final RegionCountryConfigUtil.Country country = regionState.getSelectedCountry();

        return country != null && hasFullConnection(country);
    }

    /**
     * Extracts the connection type of the given country, falling back to its region's
     *
     * @param country the country to check
     * @return whether the connection type is UpdateMode.FULL
     */
    public final boolean hasFullConnection(RegionCountryConfigUtil.Country country) {
        if (country == null) return false;

        final RegionCountryConfigUtil.Connection connection = country.getConnection();
        final RegionCountryConfigUtil.Region region = regionConfig.getRegionForCountryCode(country.getCode());

        // No connection information available for the country: use the region's
        if (connection == null) {
            final RegionCountryConfigUtil.Connection regionConnection = region.getConnection();
            return regionConnection != null && UpdateMode.FULL.name().equalsIgnoreCase(regionConnection.getType());
        } else {
            // Get the type and test it
            return UpdateMode.FULL.name().equalsIgnoreCase(connection.getType());
        }
    }
}
