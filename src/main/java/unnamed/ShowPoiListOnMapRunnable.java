package unnamed;

import com.gm.onstar.telenav.pojo.POI;
import com.telenav.mapkit.Annotation;

import java.util.List;

/**
 * Replaces the points of interest marked on the navigation map with the given ones.
 */
final class ShowPoiListOnMapRunnable implements Runnable {
    private final NavFragment navFragment;
    private final List<POI> pois;

    ShowPoiListOnMapRunnable(NavFragment navFragment, List<POI> pois) {
        this.navFragment = navFragment;
        this.pois = pois;
    }

    @Override
    public final void run() {
        navFragment.mapView.clearLayer(Annotation.AnnotationLayer.PoiLayer);
        if (pois != null) {
            navFragment.mapView.showPois(pois);
        }
    }
}
