package unnamed;

/**
 * The charging plugin. It has no dashboard card and adds no routes of its own.
 */
public final class ChargingPlugin extends BaseCardPlugin {

    @Override
    protected final void initializeSupportedRoutes() {
    }
}
