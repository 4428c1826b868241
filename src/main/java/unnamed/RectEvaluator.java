/*
 * Interpolates between two Rect values for property animations, moving each of the four edges
 * linearly by the animation fraction. When reuseRect is null, a new Rect is returned on every
 * call. Otherwise that one instance is overwritten and returned.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

final class RectEvaluator implements TypeEvaluator {

    private Rect reuseRect;

    @Override
    public final Object evaluate(float fraction, Object startValue,
        Object endValue) {
        Rect r1 = (Rect) startValue;
        Rect r2 = (Rect) endValue;
        // Each edge is the start plus the fraction times the difference, truncated toward zero by
        // the int cast. Example: left going from 0 to 10 at fraction 0.25 gives 0 + (int) 2.5 = 2.
        int x1 = r1.left + (int) (fraction * (r2.left - r1.left));
        int y1 = r1.top + (int) (fraction * (r2.top - r1.top));
        int x2 = r1.right + (int) (fraction * (r2.right - r1.right));
        int y2 = r1.bottom + (int) (fraction * (r2.bottom - r1.bottom));
        if (null == reuseRect) {
            return new Rect(x1, y1, x2, y2);
        } else {
            reuseRect.set(x1, y1, x2, y2);
            return reuseRect;
        }
    }
}
