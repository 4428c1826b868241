/*
 * Implements PreferenceStore over Android SharedPreferences, fetching the named private file on
 * every call, or the default preferences when the name is null. Each write uses a fresh editor and
 * apply(), so it returns at once. Reads in the same process see the new value immediately, while
 * the disk write happens later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SharedPreferencesStore implements PreferenceStore {

    private final Context context;
    private String preferencesName;

    public SharedPreferencesStore(final Context context, final String preferences) {
        this.context = context;
        this.preferencesName = preferences;
    }

    @Override
    public final void putString(final String key, final String value) {
        // apply() updates memory at once, writes to disk in the background, and reports no failure
        // to the caller.
        edit2().putString(key, value).apply();
    }

    @Override
    public final String getString(final String key, final String defaultValue) {
        // The default is returned for a missing key; a key stored with another type throws
        // ClassCastException.
        return getPreferences().getString(key, defaultValue);
    }

    @Override
    public final void remove(final String key) {
        edit2().remove(key).apply();
    }

    @Override
    public final boolean contains(final String key) {
        return getPreferences().contains(key);
    }

    @Override
    public final void putBoolean(final String key, final boolean value) {
        edit2().putBoolean(key, value).apply();
    }

    @Override
    public final boolean getBoolean(final String key, final boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    @Override
    public final void putLong(final String key, final long value) {
        edit2().putLong(key, value).apply();
    }

    @Override
    public final long getLong(final String key, final long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    private SharedPreferences.Editor edit2() {
        return getPreferences().edit();
    }

    private SharedPreferences getPreferences() {
        // The name never changes after construction, so every call targets the same file; null
        // selects PreferenceManager's default file.
        if (this.preferencesName != null) {
            return this.context.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);

        } else {
            return PreferenceManager.getDefaultSharedPreferences(this.context);
        }
    }
}
