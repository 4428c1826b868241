package unnamed;

import com.google.android.gms.maps.GoogleMap;

/**
 * Handed the map once a map fragment has it ready.
 */
public interface MapReadyListener2 {
    void setMap(GoogleMap map);
}
