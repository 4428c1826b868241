package unnamed;

/**
 * Base of the plugins that show a card on the dashboard.
 */
public abstract class BaseDashboardCard extends BaseCardPlugin {

    /** Called with the app component for plugins that are created from it. */
    public void onCreated(AppComponent2 component) {
    }
}
