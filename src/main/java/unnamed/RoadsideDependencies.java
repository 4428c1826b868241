/*
 * Pairs the router that a card click navigates with and the configuration values that
 * canShowDashboardCardView turns into a CountryConfigUtil.
 */
package unnamed;

public final class RoadsideDependencies {
    final Navigator router;
    ConfigDependencies configDependencies;

    public RoadsideDependencies(Navigator navigator, ConfigDependencies configDependencies) {
        this.router = navigator;
        this.configDependencies = configDependencies;
    }
}
