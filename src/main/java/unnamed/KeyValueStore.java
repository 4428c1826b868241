package unnamed;

/**
 * A named set of preferences, as the dependency graph hands it out.
 */
public interface KeyValueStore extends PreferenceStore {
}
