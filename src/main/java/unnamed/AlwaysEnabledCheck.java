/*
 * A card visibility check whose isVisible answers true on every call, whatever settings and build
 * configuration were passed in. The settings it holds can be read back through getSettings.
 */
package unnamed;

public final class AlwaysEnabledCheck implements CardVisibility {
    private final AppSettings settings;

    private final BrandState buildConfig;

    public AlwaysEnabledCheck(AppSettings settings, BrandState buildConfig) {
        this.settings = settings;
        this.buildConfig = buildConfig;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    /** The developer settings the app's HTTP clients are built with. */
    public final AppSettings getSettings() {
        return settings;
    }
}
