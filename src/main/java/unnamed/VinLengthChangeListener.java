/*
 * Accepts an override VIN only when it is exactly 17 characters long and then hands it to the
 * summary listener. Otherwise it shows a toast with the entered length and keeps the old value.
 */
package unnamed;

import android.preference.Preference;
import android.widget.Toast;

final class VinLengthChangeListener implements Preference.OnPreferenceChangeListener
{

    private final DeveloperPreferencesFragment fragment;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        DeveloperPreferencesFragment fragment = this.fragment;
        String vin = newValue.toString();

        // Only the length is checked, so for example 17 spaces pass.
        if (vin.length() == 17)
        {
            return fragment.summaryChangeListener.onPreferenceChange(preference, newValue);
        }

        String vinLengthError = "ERROR: VIN entry rejected!\nVIN must have length of 17, but you entered VIN with length " + vin.length() + ": " + vin + ".\nTry again!";
        fragment.getClass().getSimpleName();
        Toast.makeText(fragment.getActivity(), vinLengthError, Toast.LENGTH_LONG).show();
        // Returning false blocks the save.
        return false;
    }

    VinLengthChangeListener(DeveloperPreferencesFragment fragment)
    {
        this.fragment = fragment;
    }
}
