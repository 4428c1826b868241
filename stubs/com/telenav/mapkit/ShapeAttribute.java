// Stands in for the Telenav map kit's ShapeAttribute, the drawing attributes of a map shape.
package com.telenav.mapkit;

public class ShapeAttribute {

    private int color;

    public void setColor(int color) {
        this.color = color;
    }
}
