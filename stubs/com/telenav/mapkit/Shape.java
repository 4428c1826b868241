// Stands in for the Telenav map kit's Shape, a line or polygon drawn on the map through an Overlay.
package com.telenav.mapkit;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class Shape {

    public enum ShapeType {
        Polygon
    }

    private final ShapeType type;
    private final List<Location> path = new ArrayList<>();
    private ShapeAttribute attribute;

    public Shape(ShapeType type) {
        this.type = type;
    }

    public void setPath(List<Location> points) {
        path.clear();
        path.addAll(points);
    }

    public void setAttribute(ShapeAttribute attribute) {
        this.attribute = attribute;
    }
}
