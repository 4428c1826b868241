/*
 * Picks the localized welcome-lighting label from the Context's string resources, returning the on
 * label for true and the off label for false.
 */
package unnamed;

import android.content.Context;

public final class WelcomeLabelProvider {
    private Context context;

    public WelcomeLabelProvider(Context context) {
        this.context = context;
    }

    public final String getWelcomeLabel(boolean isOn) {
        if (isOn) {
            return context.getString(R.string.ble_pairing_label_welcome_lighting_on);
        }
        return context.getString(R.string.ble_pairing_label_welcome_lighting_off);
    }
}
