// Stands in for the Telenav map kit's Annotation, a marker placed on the map at a location.
package com.telenav.mapkit;

import android.content.Context;
import android.location.Location;

/**
 * Only stores a marker's context, drawable id, location and display settings; just location and
 * layer, which starts as UserDefinedFirst, can be read back, and nothing is drawn.
 */
public class Annotation {

    public enum AnnotationLayer {
        PoiLayer,
        UserDefinedFirst
    }

    public enum AnnotationType {
        LatLonToScreen2D
    }

    public enum AnnotationStyle {
        ScreenAnnotationPin
    }

    private final Context context;
    private final int drawableId;
    private final Location location;
    private AnnotationLayer layer = AnnotationLayer.UserDefinedFirst;
    private AnnotationType type;
    private AnnotationStyle style;
    private int width;
    private int height;
    private int horizontalAlignment;
    private int verticalAlignment;
    private String popupText;

    public Annotation(Context context, int drawableId, Location location) {
        this.context = context;
        this.drawableId = drawableId;
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public AnnotationLayer getLayer() {
        return layer;
    }

    public void setLayer(AnnotationLayer layer) {
        this.layer = layer;
    }

    public void setType(AnnotationType type) {
        this.type = type;
    }

    public void setStyle(AnnotationStyle style) {
        this.style = style;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHorizontalAlignment(int gravity) {
        this.horizontalAlignment = gravity;
    }

    public void setVerticalAlignment(int gravity) {
        this.verticalAlignment = gravity;
    }

    public void setPopupText(String popupText) {
        this.popupText = popupText;
    }
}
