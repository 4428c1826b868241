package unnamed;

public final class AlwaysEnabledCheck implements CardVisibility {
    private final DevPreferences settings;

    private final BuildConfiguration buildConfig;

    public AlwaysEnabledCheck(DevPreferences settings, BuildConfiguration buildConfig) {
        this.settings = settings;
        this.buildConfig = buildConfig;
    }

    /**
     * Visibility is always true, whatever the stored settings and build configuration hold.
     */
    @Override
    public final boolean isVisible() {
        return true;
    }
}
