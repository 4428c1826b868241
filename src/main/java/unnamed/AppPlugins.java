/*
 * Collects the core plugins first and then every Component from PluginList into a LinkedHashSet,
 * which keeps insertion order and drops equal duplicates, and hands the set to addItems.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Every plugin of the app: the feature plugins of PluginList and the core plugins it leaves out.
 */
public final class AppPlugins extends ComponentRegistry {

    public AppPlugins() {
        Set<Component> plugins = new LinkedHashSet<>();
        plugins.add(new DefaultPlugin());
        plugins.add(new AppRouteRegistry());
        plugins.add(new AppInfoPlugin());
        plugins.add(new GaragePlugin());
        plugins.add(new LegalPlugin());
        plugins.add(new AccountPlugin());
        plugins.add(new LogonDashboardPlugin());
        plugins.add(new AlertTrayPager());
        plugins.add(new AysCardPlugin());
        plugins.add(new AssistDashboardCard());
        plugins.add(new SmartDriverPlugin());
        for (Plugin plugin : new PluginList()) {
            // PluginList entries that are not Components are skipped and never registered.
            if (plugin instanceof Component) {
                plugins.add((Component) plugin);
            }
        }
        addItems(plugins);
    }
}
