package unnamed;

/**
 * Posted when the user leaves a plugin.
 */
public class PluginExitEvent {
}
