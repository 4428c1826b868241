package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Answers whether the device has Bluetooth and Bluetooth LE and whether Bluetooth is on.
 */
public class BluetoothSupport {
    private final Context context;

    public BluetoothSupport(Context context) {
        this.context = context;
    }

    public final BluetoothManager getBluetoothManager() {
        return (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /** The adapter, or null on a device without Bluetooth. */
    public final BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = getBluetoothManager();
        return manager == null ? null : manager.getAdapter();
    }

    public final BluetoothAdapter getAdapter() {
        return getBluetoothAdapter();
    }

    public final boolean isBluetoothSupported() {
        return getBluetoothAdapter() != null;
    }

    public final boolean isBleSupported() {
        return isBluetoothSupported()
                && this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public final boolean isSupported() {
        return isBleSupported();
    }

    public final boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public final boolean isEnabled() {
        return isBluetoothEnabled();
    }

    /** Removes the bond with the device; returns false when the platform refuses it. */
    public static boolean unpair(BluetoothDevice device) {
        try {
            Object removed = device.getClass().getMethod("removeBond").invoke(device);
            return Boolean.TRUE.equals(removed);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
