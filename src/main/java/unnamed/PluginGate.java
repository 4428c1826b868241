package unnamed;

import java.util.Map;

/**
 * Lets a route through unless it needs a plugin (by plugin id) that is not among the selected
 * plugins.
 */
public final class PluginGate implements RouteGate {
    private final Map<String, String> pluginRequirements;
    private final PluginCollection plugins;

    public PluginGate(Map<String, String> pluginRequirements, PluginCollection plugins) {
        this.pluginRequirements = pluginRequirements;
        this.plugins = plugins;
    }

    @Override
    public boolean allows(String route) {
        String requiredId = pluginRequirements == null ? null : pluginRequirements.get(route);
        if (requiredId == null) {
            return true;
        }
        for (BaseCardPlugin plugin : plugins.getItems()) {
            if (requiredId.equals(plugin.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RouteResult denial() {
        return RouteResult.none();
    }
}
