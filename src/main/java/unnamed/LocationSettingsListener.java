/*
 * Dialog click handler that starts the settings screen through the NavFragment it was given.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system location settings from the location-disabled dialog.
 */
final class LocationSettingsListener implements DialogInterface.OnClickListener {
    private final NavFragment navFragment;

    LocationSettingsListener(NavFragment navFragment) {
        this.navFragment = navFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any dialog button using this listener opens the
        // settings.
        this.navFragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
