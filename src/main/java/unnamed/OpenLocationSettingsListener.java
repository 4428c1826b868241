/*
 * Dialog button listener that forwards any click, whatever the button index, to
 * DialogBuilder.openLocationSettings, which asks the held IntentHelper to open the location
 * settings.
 */
package unnamed;

import android.content.DialogInterface;

final class OpenLocationSettingsListener implements DialogInterface.OnClickListener {
    private final IntentHelper environment;

    OpenLocationSettingsListener(final IntentHelper environment) {
        this.environment = environment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        DialogBuilder.openLocationSettings(this.environment);
    }

}
