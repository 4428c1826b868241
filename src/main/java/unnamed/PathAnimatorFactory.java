/*
 * Chooses one animator strategy for the process based on the platform version and routes every
 * path-animator request to it.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.Property;

/*
 * Creates animators that move a point property along a path
 */
final class PathAnimatorFactory {

    private static AnimatorStrategy implementation;

    static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> property, Path path) {
        // The static block below sets implementation when the class loads, so it is already
        // non-null here.
        return implementation.createPathAnimator(target, property, path);
    }

    static {
        // API 21+
        if (Build.VERSION.SDK_INT >= 21) {
            // SDK 21 and above use the native strategy, and older releases use the legacy one.
            implementation = new NativeAnimatorStrategy();
        } else {
            implementation = new LegacyAnimatorStrategy();
        }
    }
}
