/*
 * Tells the debug application to reload its settings whenever a developer switch changes.
 */
package unnamed;

import android.preference.Preference;

final class AppRestartChangeListener implements Preference.OnPreferenceChangeListener
{

    private final DeveloperPreferencesFragment fragment;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        ((DebugApplication) fragment.getActivity().getApplication()).refreshSettings();

        // Returning true lets the preference save the new value.
        return true;
    }

    AppRestartChangeListener(DeveloperPreferencesFragment fragment)
    {
        this.fragment = fragment;
    }
}
