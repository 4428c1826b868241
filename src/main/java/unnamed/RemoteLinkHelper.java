package unnamed;

import android.content.Context;

/**
 * What the settings screen needs to link the phone to the vehicle over Bluetooth: the navigator,
 * the Bluetooth state, a way to open other apps and the strings.
 */
public final class RemoteLinkHelper {
    final Context context;
    final Navigator navigator;
    final BluetoothSupport bluetoothSupport;
    final IntentHelper intentHelper;
    final StringResolver resources;

    public RemoteLinkHelper(Context context, Navigator navigator, BluetoothSupport bluetoothSupport, IntentHelper intentHelper, StringResolver resources) {
        this.context = context;
        this.navigator = navigator;
        this.bluetoothSupport = bluetoothSupport;
        this.intentHelper = intentHelper;
        this.resources = resources;
    }
}
