// Stands in for the Telenav map kit's MapView, the view that renders the map; this one draws nothing.
package com.telenav.mapkit;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps map state only in fields: annotations, overlays keyed by a new OverlayId per add,
 * location, look-at point, zoom, traffic flags and pause state. A Created load status is posted to
 * the listener after the view attaches to a window, or when the listener is set while attached, at
 * most once.
 */
public class MapView extends FrameLayout {

    public enum TouchMode {
        INVALID,
        PAN_AND_ZOOM
    }

    private final List<Annotation> annotations = new ArrayList<>();
    private final Map<OverlayId, Overlay> overlays = new LinkedHashMap<>();
    private MapViewEventListener mapListener;
    private TouchMode touchMode = TouchMode.PAN_AND_ZOOM;
    private Location location;
    private Location lookAtLocation;
    private float zoomLevel;
    private boolean displayTraffic = true;
    private boolean displayTrafficCameras = true;
    private boolean displayTrafficIncidents = true;
    private boolean displaySpeedTraps = true;
    private boolean paused;
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMapListener(MapViewEventListener mapListener) {
        this.mapListener = mapListener;
        if (isAttachedToWindow()) {
            post(this::reportCreated);
        }
    }

    /**
     * The map is created once the view is in a window; the listener hears of it on the main
     * thread right after, or once it is set.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(this::reportCreated);
    }

    private void reportCreated() {
        if (!created && mapListener != null) {
            created = true;
            mapListener.mapLoadStatusChanged(MapViewEventListener.MapLoadStatus.Created);
        }
    }

    public void setTouchMode(TouchMode touchMode) {
        this.touchMode = touchMode;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void lookAt(Location location) {
        this.lookAtLocation = location;
    }

    /**
     * Where the map looks, the last location given to lookAt.
     */
    public Location getLookAtLocation() {
        return lookAtLocation;
    }

    public void setZoomLevel(float zoomLevel, boolean animated) {
        this.zoomLevel = zoomLevel;
    }

    public void addAnnotation(Annotation annotation) {
        annotations.add(annotation);
    }

    public void removeAllAnnotation() {
        annotations.clear();
    }

    public OverlayId addOverLay(Overlay overlay) {
        OverlayId overlayId = new OverlayId();
        overlays.put(overlayId, overlay);
        return overlayId;
    }

    public void removeOverLay(OverlayId overlayId) {
        overlays.remove(overlayId);
    }

    public void setDisplayTraffic(boolean display) {
        this.displayTraffic = display;
    }

    public void setDisplayTrafficCameras(boolean display) {
        this.displayTrafficCameras = display;
    }

    public void setDisplayTrafficIncidents(boolean display) {
        this.displayTrafficIncidents = display;
    }

    public void setDisplaySpeedTraps(boolean display) {
        this.displaySpeedTraps = display;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
