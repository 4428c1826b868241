package unnamed;

/**
 * The concierge plugin. It has no dashboard card and adds no routes of its own.
 */
public final class ConciergePlugin extends BaseCardPlugin {

    @Override
    protected final void initializeSupportedRoutes() {
    }
}
