/*
 * Shared listener that refreshes the debug application's settings and shows the new value as the
 * preference summary.
 */
package unnamed;

import android.preference.Preference;

final class SummaryPreferenceChangeListener implements Preference.OnPreferenceChangeListener
{

    private final DeveloperPreferencesFragment fragment;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        ((DebugApplication) fragment.getActivity().getApplication()).refreshSettings();
        // The cast expects a String, which text and list preferences supply.
        preference.setSummary((String) newValue);

        return true;
    }

    SummaryPreferenceChangeListener(DeveloperPreferencesFragment fragment)
    {
        this.fragment = fragment;
    }
}
