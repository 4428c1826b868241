package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app plugins: each maps its routes to fragment classes and may supply a dashboard card.
 */
public abstract class BaseCardPlugin extends Plugin implements Component {
    private static VehicleComponent2 pluginComponent;

    protected final Map<String, Class<?>> supportedRoutesMap = new HashMap<>();

    protected BaseCardPlugin() {
        initializeSupportedRoutes();
    }

    /** The component handed to the most recent onCreated, or null before the first one. */
    public static VehicleComponent2 getPluginComponent() {
        return pluginComponent;
    }

    protected abstract void initializeSupportedRoutes();

    public void onCreated(VehicleComponent2 vehicleComponent) {
        pluginComponent = vehicleComponent;
    }

    public void onDestroy() {
    }

    public void registerAppLink(AppLinkRegistry registry) {
    }

    /** Null for a plugin that has no dashboard card. */
    public String getId() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public int getIcon() {
        return 0;
    }

    public int getDashboardCardStyle() {
        return 0;
    }

    public boolean canShowDashboardCardView() {
        return false;
    }

    public View getDashboardCardView() {
        return null;
    }
}
