/*
 * Maps each PreferenceStore call onto the same call on one SharedPreferences file opened at
 * construction. Every write opens its own editor and applies one change.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store backed by the private shared preferences file of the given name. Writes are
 * applied asynchronously.
 */
public final class NamedPreferenceStore implements PreferenceStore {
    private final SharedPreferences preferences;

    public NamedPreferenceStore(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app. The same name opens the same file for every
        // instance.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public final boolean contains(String key) {
        return this.preferences.contains(key);
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        // apply returns before the disk write, but a later get on these preferences already sees
        // the new value.
        this.preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public final long getLong(String key, long defaultValue) {
        return this.preferences.getLong(key, defaultValue);
    }

    @Override
    public final void putLong(String key, long value) {
        this.preferences.edit().putLong(key, value).apply();
    }

    @Override
    public final String getString(String key, String defaultValue) {
        // Returns defaultValue only when the key is absent. If the key holds another type, the
        // platform throws ClassCastException.
        return this.preferences.getString(key, defaultValue);
    }

    @Override
    public final void putString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    @Override
    public final void remove(String key) {
        this.preferences.edit().remove(key).apply();
    }
}
