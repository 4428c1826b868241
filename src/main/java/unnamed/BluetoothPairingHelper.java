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

    public BluetoothPairingHelper(Context context, BluetoothSupport bluetoothAdapter, Navigator navigator) {
        this.context = context;
        this.bluetoothAdapter = bluetoothAdapter;
        this.navigator = navigator;
    }

    public final String getString(int resId) {
        return context.getString(resId);
    }
}
