package unnamed;

import com.gm.onstar.telenav.pojo.PoiDetailResponse;

public interface PoiDetailCallback {
    /**
     * poiDetail is null when the request failed.
     */
    void onPoiDetailLoaded(PoiDetailResponse poiDetail);
}
