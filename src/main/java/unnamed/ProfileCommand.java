package unnamed;

/**
 * Sends the analytics recorded so far before the profile reload goes on.
 */
public final class ProfileCommand extends Command {
    private final AnalyticsTracker analytics;

    public ProfileCommand(ProfileApi profileRepository, DemoMode featureFlags, AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    protected final void perform() {
        analytics.flush();
        finish(true);
    }
}
