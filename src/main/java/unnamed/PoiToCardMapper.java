/*
 * Rx mapper from a POI to a PlaceItem that carries its name, id, latitude and longitude.
 */
package unnamed;

import android.location.Location;

import com.gm.onstar.telenav.pojo.POI;
import rx.functions.Func1;

public final class PoiToCardMapper implements Func1 {
    private final PoiSearch search;

    @Override
    public final Object call(Object object) {
        Location location;
        String id;
        String name;
        POI poi = (POI) object;
        if (poi == null) {
            return null;
        }
        location = PoiUtils.getLocation(poi);
        id = PoiUtils.getId(poi);
        name = PoiUtils.getName(poi);
        // A POI without an id or a location maps to null instead of throwing, so a following
        // non-null filter can drop it. The name is not checked and may be empty.
        if (StringUtils.hasText(id) && location != null) {
            return new PlaceItem(name, id, location.getLatitude(), location.getLongitude());
        }
        return null;
    }

    public PoiToCardMapper(PoiSearch search) {
        this.search = search;
    }
}
