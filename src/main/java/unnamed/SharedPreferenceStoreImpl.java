/*
 * Reads and writes go through getPreferences each time, and the store caches nothing. Every put
 * and remove opens its own editor and commits a single change with apply. Apply returns before the
 * change reaches disk, but later reads in the same process already see the new value. A key stored
 * with one type and read with another makes the platform throw ClassCastException rather than
 * return the default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the shared preferences file of the given name, or the app's default
 * preferences when the name is null. Writes are applied asynchronously.
 */
public final class SharedPreferenceStoreImpl implements PreferenceStore {
    private final Context context;
    /**
     * Null picks the app's default preferences instead of a named file.
     */
    private final String name;

    public SharedPreferenceStoreImpl(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public final boolean contains(String key) {
        return getPreferences().contains(key);
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        // The default is returned only when the key is absent, not when it holds a false value.
        return getPreferences().getBoolean(key, defaultValue);
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    @Override
    public final long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    @Override
    public final void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    @Override
    public final String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    @Override
    public final void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    @Override
    public final void remove(String key) {
        // Removing a key that is not stored still commits an empty change.
        getPreferences().edit().remove(key).apply();
    }

    private SharedPreferences getPreferences() {
        if (this.name != null) {
            // MODE_PRIVATE keeps the named file private to the app.
            return this.context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
        }
        return PreferenceManager.getDefaultSharedPreferences(this.context);
    }
}
