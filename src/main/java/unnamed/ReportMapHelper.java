package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

/**
 * Tells whether the accident report can place the phone's location on its map.
 */
public final class ReportMapHelper {
    private final Context context;

    public ReportMapHelper(Context context) {
        this.context = context;
    }

    /** Whether the phone's location service is on, through GPS or the network. */
    public final boolean isEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Whether the app holds the fine location permission. */
    public final boolean isAllowed() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
