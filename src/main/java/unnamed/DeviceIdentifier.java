package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

/**
 * Identifies this device as the client: the client id is the device's Android id.
 */
public final class DeviceIdentifier implements ClientConfig2 {
    private final Context context;

    public DeviceIdentifier(Context context) {
        this.context = context;
    }

    @Override
    public final String getClientId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A device has no secret of its own: the client secret of the developer settings, empty by
     * default, as the Custom service configuration takes it.
     */
    @Override
    public final String getClientSecret() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("clientSecretPreference", "");
    }
}
