package unnamed;

/**
 * Preferences kept in one of the app's shared preferences files.
 */
public interface SharedPreferenceStore extends PreferenceStore {
}
