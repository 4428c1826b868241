package unnamed;

/**
 * Plugin of the app's router; it has no screens or card of its own.
 */
public final class RouterPlugin extends BaseCardPlugin {

    @Override
    protected void initializeSupportedRoutes() {
    }
}
