/*
 * Animation listener for showing the button. On start it passes 0 and show to
 * setVisibilityInternal, with show fixed to false by the constructor. On end it resets the fab's
 * visibility field to 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    final boolean show;
    final FloatingActionButtonImpl fab;
    final FloatingActionButtonImpl.ShadowChangeListener listener;

    public ShowAnimatorListener(FloatingActionButtonImpl fab, FloatingActionButtonImpl.ShadowChangeListener listener) {
        this.fab = fab;
        this.show = false;
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.fab.view.setVisibilityInternal(0, this.show);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.fab.visibility = 0;
    }
}
