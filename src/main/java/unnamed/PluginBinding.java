package unnamed;

/**
 * Marks a dashboard card plugin that builds its own component when created.
 */
public interface PluginBinding {
}
