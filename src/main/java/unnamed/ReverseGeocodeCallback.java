package unnamed;

import com.gm.onstar.telenav.pojo.ReverseGeoCodeResponse;

/**
 * Gets the result of a reverse geocoding, or null when it failed.
 */
public interface ReverseGeocodeCallback {
    void onResponse(ReverseGeoCodeResponse response);
}
