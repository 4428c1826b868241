/*
 * Moves a point along a Path by exposing a Float fraction as the animated value. set measures that
 * share of the path's length with PathMeasure and writes the resulting position to the wrapped
 * PointF property. get returns the last fraction set, whatever the target.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

final class PathProperty<T> extends Property {
    private final PathMeasure pathMeasure;
    private final float pathLength;
    private final float[] position = new float[2];
    /**
     * The same PointF is handed to the wrapped property on every set and is overwritten by the
     * next one.
     */
    private final PointF point = new PointF();
    private float fraction;
    private final Property<T, PointF> pointProperty;

    PathProperty(Property<T, PointF> pointFProperty, Path path) {
        super(Float.class, pointFProperty.getName());
        this.pointProperty = pointFProperty;
        this.pathMeasure = new PathMeasure(path, false);
        this.pathLength = this.pathMeasure.getLength();
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(this.fraction);
    }

    @Override
    public final void set(Object obj, Object value) {
        Float newFraction = (Float) value;
        this.fraction = newFraction.floatValue();
        // Example: with a path 200 long, a fraction of 0.25 places the point at distance 50 along
        // it.
        this.pathMeasure.getPosTan(this.pathLength * newFraction.floatValue(), this.position, null);
        this.point.x = this.position[0];
        this.point.y = this.position[1];
        this.pointProperty.set((T) obj, this.point);
    }
}
