package unnamed;

/**
 * Sends the analytics recorded so far before the profile reload goes on.
 */
public final class ProfileCommand extends Command {
    private final AnalyticsSink analytics;

    public ProfileCommand(ProfileApi profileRepository, DemoMode featureFlags, AnalyticsSink analytics) {
        this.analytics = analytics;
    }

    @Override
    protected final void perform() {
        analytics.flush();
        finish(true);
    }
}
