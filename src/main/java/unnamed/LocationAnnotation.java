package unnamed;

import android.content.Context;
import android.location.Location;

import com.telenav.mapkit.Annotation;

/**
 * The marker of the user's own location on the navigation map, drawn as a pin on the user layer.
 */
public final class LocationAnnotation extends Annotation {
    /** The zoom level that shows the streets around the location. */
    static final float ZOOM_LEVEL = 14f;

    public LocationAnnotation(Context context, Location location) {
        super(context, R.drawable.map_marker_ddg, location);
        setType(AnnotationType.LatLonToScreen2D);
        setStyle(AnnotationStyle.ScreenAnnotationPin);
        setLayer(AnnotationLayer.UserDefinedFirst);
    }

    public float getZoomLevel() {
        return ZOOM_LEVEL;
    }
}
