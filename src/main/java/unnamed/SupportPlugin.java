package unnamed;

/**
 * The support plugin. It has no dashboard card and adds no routes of its own.
 */
public final class SupportPlugin extends BaseCardPlugin {

    @Override
    protected final void initializeSupportedRoutes() {
    }
}
