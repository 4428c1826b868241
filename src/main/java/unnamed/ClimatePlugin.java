package unnamed;

/**
 * The climate plugin. It has no dashboard card and adds no routes of its own.
 */
public final class ClimatePlugin extends BaseCardPlugin {

    @Override
    protected final void initializeSupportedRoutes() {
    }
}
