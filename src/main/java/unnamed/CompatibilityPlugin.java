package unnamed;

/**
 * Plugin that keeps the app working with older setups; it has no screens or card.
 */
public final class CompatibilityPlugin extends BaseCardPlugin {

    @Override
    protected void initializeSupportedRoutes() {
    }
}
