/*
 * Wraps a Telenav MapView in a FrameLayout that it fills. It keeps its own list of the annotations
 * it puts on the map so that one layer can later be cleared. Callers call initialize to attach the
 * map's event listener and an InitListener, then forward the map-created event to onMapCreated,
 * which passes it on. Annotations shown through showAnnotations and showPois go both to the map
 * and to the list. clearLayer rebuilds the map from that list, so annotations added to mapView
 * directly disappear when it runs.
 */
package com.gm.gemini.location.ui.fullscreen;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gm.onstar.telenav.pojo.POI;
import com.telenav.mapkit.Annotation;
import com.telenav.mapkit.MapView;
import com.telenav.mapkit.MapViewEventListener;
import com.telenav.mapkit.OverlayId;
import com.telenav.mapkit.Popup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the Telenav map view of a screen and the annotations and overlays shown on it.
 */
public class MapViewLayout extends FrameLayout {

    /**
     * Told once the map has been created.
     */
    public interface InitListener {
        void onMapCreated();
    }

    /**
     * Public, so callers can reach the map directly; annotations added that way are not tracked
     * here.
     */
    public final MapView mapView;
    public final List<OverlayId> overlayIds = new ArrayList<>();
    public Popup popup;
    /**
     * Every annotation passed to show, in the order it was added. clearLayer drops entries of one
     * layer from it and re-adds the rest to the map.
     */
    private final List<Annotation> annotations = new ArrayList<>();
    private InitListener initListener;

    public MapViewLayout(Context context) {
        this(context, null);
    }

    public MapViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mapView = new MapView(context);
        // The map fills the whole layout.
        addView(this.mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * initListener may be null, in which case onMapCreated does nothing.
     */
    public void initialize(MapViewEventListener listener, InitListener initListener) {
        this.initListener = initListener;
        this.mapView.setMapListener(listener);
    }

    /**
     * Whoever receives the map-created event must call this; nothing in this class calls it.
     */
    public void onMapCreated() {
        if (this.initListener != null) {
            this.initListener.onMapCreated();
        }
    }

    public void setTouchMode(MapView.TouchMode touchMode) {
        this.mapView.setTouchMode(touchMode);
    }

    /**
     * A disabled map ignores touches.
     */
    public void setMapEnabled(boolean enabled) {
        this.mapView.setTouchMode(enabled ? MapView.TouchMode.PAN_AND_ZOOM : MapView.TouchMode.INVALID);
    }

    public void moveToLocation(Location location) {
        this.mapView.lookAt(location);
    }

    public void moveToLocation(Location location, float zoom) {
        // Centers on the location first, then sets the zoom level.
        this.mapView.lookAt(location);
        this.mapView.setZoomLevel(zoom, true);
    }

    /**
     * Each annotation is both added to the map and tracked for clearLayer.
     */
    public void showAnnotations(List<? extends Annotation> shown) {
        for (Annotation annotation : shown) {
            show(annotation);
        }
    }

    /**
     * Marks every POI that has coordinates on the POI layer.
     */
    public void showPois(List<POI> pois) {
        for (POI poi : pois) {
            // POIs that are null, or that lack an address or coordinates, are skipped without
            // error.
            if (poi != null && poi.address != null && poi.address.geo_coordinates != null) {
                Location location = new Location("");
                location.setLatitude(poi.address.geo_coordinates.latitude);
                location.setLongitude(poi.address.geo_coordinates.longitude);
                Annotation annotation = new Annotation(getContext(), 0, location);
                // Putting these on the POI layer lets clearLayer with PoiLayer remove them as a
                // group.
                annotation.setLayer(Annotation.AnnotationLayer.PoiLayer);
                show(annotation);
            }
        }
    }

    /**
     * Removes the annotations of one layer that were shown through this layout; the others are
     * put back on the map.
     */
    public void clearLayer(Annotation.AnnotationLayer layer) {
        // Iterator.remove is used because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException.
        for (Iterator<Annotation> iterator = this.annotations.iterator(); iterator.hasNext();) {
            if (iterator.next().getLayer() == layer) {
                iterator.remove();
            }
        }
        // The map is emptied rather than edited one annotation at a time. Every remaining tracked
        // annotation is then re-added in its original order.
        this.mapView.removeAllAnnotation();
        for (Annotation annotation : this.annotations) {
            this.mapView.addAnnotation(annotation);
        }
    }

    /**
     * Builds a new Popup for this layout's context; the popup field is left unchanged.
     */
    public Popup createPopup(Annotation annotation) {
        return new Popup(getContext());
    }

    /**
     * The only path by which this class adds annotations, keeping the map and the list in step.
     */
    private void show(Annotation annotation) {
        this.annotations.add(annotation);
        this.mapView.addAnnotation(annotation);
    }
}
