/*
 * Converts a 0–100 progress index into a point on a circle with the view's radius, starting at (0,
 * -radius) for index 0.
 */
package unnamed;

public final class GaugeArcCalculator {

    public GaugeView view;

    // index is a percentage of the full circle, 3.6 degrees per point
    public final float[] getPointOnCircle(int index) {
        double radius = view.getRadius();
        // For example, index 25 gives 90 degrees, so the point is (radius, -0); index 50 gives (0,
        // radius).
        double toRadians = Math.toRadians(index * 3.6);
        return new float[]{(float) (Math.sin(toRadians) * radius), -((float) (Math.cos(toRadians) * radius))};
    }

    public interface GaugeView {
        void setProgress(int progress);
        void moveTo(float x, float y);
        void lineTo(float x, float y);
        void setCapVisibility(boolean isVisible);
        double getRadius();
    }

}
