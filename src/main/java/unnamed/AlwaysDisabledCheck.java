package unnamed;

public final class AlwaysDisabledCheck implements CardVisibility {
    private final DevPreferences settings;

    private final BuildConfiguration buildConfig;

    public AlwaysDisabledCheck(DevPreferences settings, BuildConfiguration buildConfig) {
        this.settings = settings;
        this.buildConfig = buildConfig;
    }

    /**
     * Visibility is always false, whatever the stored settings and build configuration hold.
     */
    @Override
    public final boolean isVisible() {
        return false;
    }
}
