package unnamed;

/**
 * The fuel plugin. It has no dashboard card and adds no routes of its own.
 */
public final class FuelPlugin extends BaseCardPlugin {

    @Override
    protected final void initializeSupportedRoutes() {
    }
}
