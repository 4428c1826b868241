package unnamed;

/**
 * Injection of the app's own screens, such as the dashboard.
 */
public interface PluginComponent {
    void inject(DashboardFragment fragment);
}
