/*
 * Checks a mocked phone date against "yyyy-MM-dd HH:mm" before saving it. Valid text goes on to
 * the summary listener; anything else shows a toast.
 */
package unnamed;

import android.preference.Preference;
import android.widget.Toast;

final class DateFormatChangeListener implements Preference.OnPreferenceChangeListener
{

    private final DeveloperPreferencesFragment fragment;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        DeveloperPreferencesFragment fragment = this.fragment;
        String date = newValue.toString();

        // The text must format back to itself exactly, so unpadded fields such as a single-digit
        // month fail.
        if (DeveloperPreferencesFragment.isValidDate("yyyy-MM-dd HH:mm", date))
        {
            return fragment.summaryChangeListener.onPreferenceChange(preference, newValue);
        }

        String dateError = "ERROR: Date should follow the format yyyy-MM-dd HH:mm\n Try again!";
        Toast.makeText(fragment.getActivity(), dateError, Toast.LENGTH_LONG).show();
        // Returning false keeps the old value.
        return false;
    }

    DateFormatChangeListener(DeveloperPreferencesFragment fragment)
    {
        this.fragment = fragment;
    }
}
