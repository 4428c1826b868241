/*
 * Forwards coordinates, together with the stored Context, to
 * ReverseGeoCodeService.startReverseGeocode and returns nothing to the caller.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.plugin_common_resources.location.ReverseGeoCodeService;

public final class ReverseGeoCoder {
    private Context context;

    public ReverseGeoCoder(Context context2) {
        this.context = context2;
    }

    public final void reverseGeocode(double latitude, double longitude) {
        ReverseGeoCodeService.startReverseGeocode(context, latitude, longitude);
    }
}
