// Stands in for the Telenav map kit's Overlay, a group of shapes added to a MapView as one layer.
package com.telenav.mapkit;

import java.util.ArrayList;
import java.util.List;

public class Overlay {

    private final List<Shape> shapes = new ArrayList<>();

    public void addShape(Shape shape) {
        shapes.add(shape);
    }
}
