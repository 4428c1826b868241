/*
 * Debug settings screen stored in the "developerPreferences" shared preferences. onCreate loads
 * the XML screen, fills the list preferences with their choices and gives each entry a listener.
 * The summary listener shows the new value and refreshes app settings. The restart listener only
 * refreshes settings for switches. The VIN and date listeners check the input before handing it to
 * the summary listener. The build number row is shown but can't be edited.
 */
package unnamed;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import com.gm.gmoc.configuration.OCSdkConfigType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DeveloperPreferencesFragment extends PreferenceFragment
{

    /**
     * Package-visible so the VIN and date listeners can hand valid input to it.
     */
    final Preference.OnPreferenceChangeListener summaryChangeListener = new SummaryPreferenceChangeListener(this);
    /**
     * One instance shared by every switch that only needs a settings refresh.
     */
    private final Preference.OnPreferenceChangeListener restartChangeListener = new AppRestartChangeListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before addPreferencesFromResource, so the preferences added afterwards use this
        // file.
        getPreferenceManager().setSharedPreferencesName("developerPreferences");
        addPreferencesFromResource(R.xml.developer_preferences);
        ListPreference endpointPreference = (ListPreference) findPreference("endpointPreference");
        // Labels are what the user sees; the names are what gets stored.
        endpointPreference.setEntries(ServiceIdentifier.labels());
        endpointPreference.setEntryValues(ServiceIdentifier.names());
        endpointPreference.setOnPreferenceChangeListener(summaryChangeListener);
        // Shows the stored value at start. Later changes update it through the summary listener.
        endpointPreference.setSummary(endpointPreference.getValue());
        bindPreference((EditTextPreference) findPreference("urlPreference"));
        bindPreference((EditTextPreference) findPreference("clientIdPreference"));
        bindPreference((EditTextPreference) findPreference("clientSecretPreference"));
        bindPreference((EditTextPreference) findPreference("customRequiredClientScope"));
        bindPreference((EditTextPreference) findPreference("customOptionalClientScope"));
        ListPreference ocEndpointPreference = (ListPreference) findPreference("ocEndpointPreference");
        // The same strings serve as both label and stored value.
        ocEndpointPreference.setEntries(OCSdkConfigType.stringValues);
        ocEndpointPreference.setEntryValues(OCSdkConfigType.stringValues);
        ocEndpointPreference.setOnPreferenceChangeListener(summaryChangeListener);
        ocEndpointPreference.setSummary(ocEndpointPreference.getValue());
        SwitchPreference disableVinFromVipPref = (SwitchPreference) findPreference("shouldDisableVinFromVip");
        disableVinFromVipPref.setOnPreferenceChangeListener(restartChangeListener);
        SwitchPreference overrideOccupiedVehiclePreference = (SwitchPreference) findPreference("shouldOverrideOccupiedVehicleVinPreference");
        overrideOccupiedVehiclePreference.setOnPreferenceChangeListener(restartChangeListener);
        EditTextPreference overrideOccupiedVehicleVinPreference = (EditTextPreference) findPreference("overrideOccupiedVehicleVinValuePreference");
        // bindPreference sets the summary listener, and the next line replaces it with the VIN
        // check, which calls the summary listener only after the check passes.
        bindPreference(overrideOccupiedVehicleVinPreference);
        overrideOccupiedVehicleVinPreference.setOnPreferenceChangeListener(new VinLengthChangeListener(this));
        SwitchPreference doNotValidateHuVersionPreference = (SwitchPreference) findPreference("doNotValidateHUVersion");
        doNotValidateHuVersionPreference.setOnPreferenceChangeListener(restartChangeListener);
        SwitchPreference overridePhoneDatePreference = (SwitchPreference) findPreference("shouldOverridePhoneDate");
        overridePhoneDatePreference.setOnPreferenceChangeListener(restartChangeListener);
        EditTextPreference mockedPhoneDate = (EditTextPreference) findPreference("mockedPhoneDate");
        bindPreference(mockedPhoneDate);
        // Replaces the summary listener set by bindPreference just above. The date check calls it
        // only after validation passes.
        mockedPhoneDate.setOnPreferenceChangeListener(new DateFormatChangeListener(this));
        SwitchPreference appRateDialogLastSeenPref = (SwitchPreference) findPreference("appRateDialogLastSeen");
        appRateDialogLastSeenPref.setOnPreferenceChangeListener(restartChangeListener);
        SwitchPreference recallAlertLastSeenPref = (SwitchPreference) findPreference("recallAlertLastSeen");
        recallAlertLastSeenPref.setOnPreferenceChangeListener(restartChangeListener);
        SwitchPreference serviceRecAlertLastSeenPref = (SwitchPreference) findPreference("serviceRecAlertLastSeen");
        serviceRecAlertLastSeenPref.setOnPreferenceChangeListener(restartChangeListener);
        bindPreference((EditTextPreference) findPreference("loginNamePreference"));
        bindPreference((EditTextPreference) findPreference("vehicleOwnershipResponseSubtractDays"));
        ListPreference roadsideAssistanceUrl = (ListPreference) findPreference("roadsideAssistanceUrlTypePreference");
        roadsideAssistanceUrl.setEntries(EnvironmentType.NAMES);
        roadsideAssistanceUrl.setEntryValues(EnvironmentType.NAMES);
        roadsideAssistanceUrl.setOnPreferenceChangeListener(summaryChangeListener);
        roadsideAssistanceUrl.setSummary(roadsideAssistanceUrl.getValue());
        ListPreference cmsEnvironment = (ListPreference) findPreference("cmsEnvironmentUrlTypePreference");
        cmsEnvironment.setEntries(EnvironmentStage.NAMES);
        cmsEnvironment.setEntryValues(EnvironmentStage.NAMES);
        cmsEnvironment.setOnPreferenceChangeListener(summaryChangeListener);
        cmsEnvironment.setSummary(cmsEnvironment.getValue());
        SwitchPreference enableWebviewUrlDisplayPref = (SwitchPreference) findPreference("enableWebviewUrlDisplay");
        enableWebviewUrlDisplayPref.setOnPreferenceChangeListener(restartChangeListener);
        SwitchPreference enableAllLegalDocsView = (SwitchPreference) findPreference("enableAllLegalDocsView");
        enableAllLegalDocsView.setOnPreferenceChangeListener(restartChangeListener);
        SwitchPreference shortAppLinkExpiration = (SwitchPreference) findPreference("shortAppLinkExpiration");
        shortAppLinkExpiration.setOnPreferenceChangeListener(restartChangeListener);
        SwitchPreference forceLocationSharingEntitlement = (SwitchPreference) findPreference("forceLocationSharingEntitlement");
        forceLocationSharingEntitlement.setOnPreferenceChangeListener(restartChangeListener);
        SwitchPreference vehicleLocateUiOnly = (SwitchPreference) findPreference("vehicleLocateUIOnly");
        vehicleLocateUiOnly.setOnPreferenceChangeListener(restartChangeListener);
        SwitchPreference enableBleEncryption = (SwitchPreference) findPreference("enableBLEEncryption");
        enableBleEncryption.setOnPreferenceChangeListener(restartChangeListener);
        SwitchPreference enableBleVinOverride = (SwitchPreference) findPreference("enableBleVinOverride");
        enableBleVinOverride.setOnPreferenceChangeListener(restartChangeListener);
        // Assumes the application implements BrandState.
        BrandState app = (BrandState) getActivity().getApplication();
        EditTextPreference buildText = (EditTextPreference) findPreference("buildNumber");
        // Appends a fixed suffix to the version reported by the application.
        buildText.setSummary(app.getBuildVersion() + " (2677)");
        buildText.setEnabled(false);
    }

    /**
     * Attaches the summary listener and shows the saved string, or an empty summary when the key
     * has nothing saved. Callers pass only text preferences, because the value is read with
     * getString.
     */
    private void bindPreference(Preference preference)
    {
        preference.setOnPreferenceChangeListener(summaryChangeListener);
        preference.setSummary(getPreferenceScreen().getSharedPreferences().getString(preference.getKey(), ""));
    }

    /**
     * Parses the value, then requires that formatting the result gives back the same text. Input
     * that SimpleDateFormat accepts leniently therefore fails.
     */
    static boolean isValidDate(String format, String value)
    {
        Date date = null;
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.parse(value);
            // For example, minute "75" is rolled into the next hour, so the formatted text no
            // longer matches.
            if (!value.equals(sdf.format(date)))
            {
                date = null;
            }
        } catch (ParseException ex)
        {
            // A parse failure leaves date null, so the method returns false.
            ex.printStackTrace();
        }
        return date != null;
    }
}
