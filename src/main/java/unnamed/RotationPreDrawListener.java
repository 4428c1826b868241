/*
 * Before each draw, keeps the shadow and border drawables counter-rotated against the button's
 * view whenever its rotation changes.
 */
package unnamed;

import android.os.Build;
import android.view.ViewTreeObserver;

public final class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final FloatingActionButtonImpl fab;

    public RotationPreDrawListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public final boolean onPreDraw() {
        FloatingActionButtonImpl fab = this.fab;
        float rotation = fab.view.getRotation();
        // Only a change from the last rotation seen does any work.
        if(fab.rotation != rotation) {
            fab.rotation = rotation;
            // On API 19 a software layer is used while the view is rotated off a right angle
            if (Build.VERSION.SDK_INT == 19) {
                // For example, 45 degrees leaves a remainder of 45, so layer type 1 is set, while
                // 90 or 180 return the view to type 0.
                if (fab.rotation % 90.0F != 0.0F) {
                    if (fab.view.getLayerType() != 1) {
                        fab.view.setLayerType(1, null);
                    }
                } else if (fab.view.getLayerType() != 0) {
                    fab.view.setLayerType(0, null);
                }
            }

            ShadowDrawableWrapper shapeDrawable;
            float rotation1;
            if (fab.shadowDrawable != null) {
                shapeDrawable = fab.shadowDrawable;
                // Drawables turn the opposite way, so a view rotation of 30 gives -30. Each
                // drawable is invalidated only when its value changes, and a missing border is
                // skipped.
                rotation1 = -fab.rotation;
                if (shapeDrawable.rotation != rotation1) {
                    shapeDrawable.rotation = rotation1;
                    shapeDrawable.invalidateSelf();
                }
            }

            if (fab.borderDrawable != null) {
                BorderDrawable borderDrawableCompat = fab.borderDrawable;
                rotation1 = -fab.rotation;
                if (rotation1 != borderDrawableCompat.rotation) {
                    borderDrawableCompat.rotation = rotation1;
                    borderDrawableCompat.invalidateSelf();
                }
            }
        }

        // Returning true lets the draw go ahead.
        return true;
    }
}
