/*
 * Declares typed get and put pairs for boolean, long and string values keyed by string, each
 * getter taking a fallback value, plus contains and remove.
 */
package unnamed;

/**
 * Key/value preferences of the app.
 */
public interface PreferenceStore {
    boolean contains(String key);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    long getLong(String key, long defaultValue);

    void putLong(String key, long value);

    String getString(String key, String defaultValue);

    void putString(String key, String value);

    void remove(String key);
}
