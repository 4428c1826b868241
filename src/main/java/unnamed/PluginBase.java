package unnamed;

import java.util.ArrayList;

/**
 * The plugins of the app, in the order they were added.
 */
public abstract class PluginBase extends ArrayList<Plugin> {
}
