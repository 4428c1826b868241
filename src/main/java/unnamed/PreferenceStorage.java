package unnamed;

/**
 * Read access to boolean preferences.
 */
public interface PreferenceStorage {
    boolean getBoolean(String key, boolean defaultValue);
}
