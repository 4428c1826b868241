package unnamed;

import android.content.Context;

/**
 * What the app info screen needs to start Bluetooth pairing: the device's Bluetooth support,
 * navigation, and strings for the dialogs it may show.
 */
public final class BluetoothPairingHelper {
    public final Context context;
    public final BluetoothSupport bluetoothAdapter;
    public final Navigator navigator;
    final IntentHelper intentHelper;
    final StringResolver resources;

    public BluetoothPairingHelper(Context context, Navigator navigator, BluetoothSupport bluetoothAdapter, IntentHelper intentHelper, StringResolver resources) {
        this.context = context;
        this.bluetoothAdapter = bluetoothAdapter;
        this.navigator = navigator;
        this.intentHelper = intentHelper;
        this.resources = resources;
    }

    public final String getString(int resId) {
        return context.getString(resId);
    }
}
