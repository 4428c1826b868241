package unnamed;

import android.content.Context;

/**
 * What the parking screen's dialogs need: the screen's context and the message asking to turn
 * location services on.
 */
public final class ParkingDialogs {
    public final Context context;
    public final String locationServicesMessage;

    public ParkingDialogs(Context context) {
        this.context = context;
        this.locationServicesMessage = context.getString(R.string.parking_dialog_enable_location_services);
    }
}
