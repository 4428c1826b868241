/*
 * Collects every BaseCardPlugin from the component registry into a set for the inherited loader
 * and sets the given selected ids as its available ids. It seeds the initial items with two fixed
 * plugins, looked up by id.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PluginCollection extends CommandListLoader {
    public final Set<BaseCardPlugin> plugins;

    public PluginCollection(String[] selectedIds, SelectedIdsStore idStore, SelectedIdsSource idSource, ComponentRegistry componentRegistry) {
        super(idStore, idSource);
        // A HashSet keeps no order, so getAllItems returns the plugins in no particular order.
        Set<BaseCardPlugin> plugins = new HashSet<>();
        for (Component plugin : componentRegistry.items) {
            if (BaseCardPlugin.class.isInstance(plugin)) {
                plugins.add(BaseCardPlugin.class.cast(plugin));
            }
        }
        this.plugins = plugins;
        // Assigned after super() returns, so the base constructor cannot see these ids.
        super.availableIds = selectedIds;
    }

    @Override
    public final Set<BaseCardPlugin> getAllItems() {
        return this.plugins;
    }

    @Override
    protected final void addInitialItems(LinkedHashSet<BaseCardPlugin> plugins) {
        // New instances are created only to read their ids.
        addItemById(new DefaultPlugin().getId(), plugins);
        addItemById(new LogonDashboardPlugin().getId(), plugins);
    }
}
