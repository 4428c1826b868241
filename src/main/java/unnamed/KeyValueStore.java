package unnamed;

/**
 * A named set of shared preferences, as the dependency graph hands it out.
 */
public interface KeyValueStore extends SharedPreferenceStore {
}
