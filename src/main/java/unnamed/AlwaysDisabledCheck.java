/*
 * A card visibility check whose isVisible answers false on every call, whatever settings and build
 * configuration it was built with.
 */
package unnamed;

public final class AlwaysDisabledCheck implements CardVisibility {
    private final AppSettings settings;

    private final BrandState buildConfig;

    public AlwaysDisabledCheck(AppSettings settings, BrandState buildConfig) {
        this.settings = settings;
        this.buildConfig = buildConfig;
    }

    @Override
    public final boolean isVisible() {
        return false;
    }
}
