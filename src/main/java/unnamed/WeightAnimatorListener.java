/*
 * On each animation frame, sets the spacer weight to the animated Float and the drawer weight to 1
 * minus it, so they sum to 1; 0.3 gives the drawer 0.7. It needs the params created by
 * LayoutSetupRunnable.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.gm.plugin.nav.ui.fullscreen.SlidingBottomDrawerLayout;

public final class WeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final SlidingBottomDrawerLayout layout;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SlidingBottomDrawerLayout layout = this.layout;
        float f = (Float) animation.getAnimatedValue();
        layout.spacerParams.weight = f;
        layout.drawerParams.weight = 1.0f - layout.spacerParams.weight;
        layout.requestLayout();
    }

    public WeightAnimatorListener(SlidingBottomDrawerLayout layout) {
        this.layout = layout;
    }
}
