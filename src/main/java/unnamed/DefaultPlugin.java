package unnamed;

/**
 * The plugin every dashboard selection starts with; it brings no routes and no card of its own.
 */
public final class DefaultPlugin extends BaseCardPlugin {

    @Override
    protected final void initializeSupportedRoutes() {
    }
}
