/*
 * Map pin annotation placed at a location on the POI layer and drawn as a screen pin whose width
 * and height are the drawable's minimum size.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.telenav.mapkit.Annotation;

public final class PinAnnotation extends Annotation {
    public PinAnnotation(Context context, int drawableID, Location location) {
        super(context, drawableID, location);
        setType(AnnotationType.LatLonToScreen2D);
        setStyle(AnnotationStyle.ScreenAnnotationPin);
        setLayer(AnnotationLayer.PoiLayer);
        // The drawable is loaded twice, once for each dimension.
        setWidth(context.getResources().getDrawable(drawableID).getMinimumWidth());
        setHeight(context.getResources().getDrawable(drawableID).getMinimumHeight());
        setHorizontalAlignment(17);
        setVerticalAlignment(80);
    }
}
