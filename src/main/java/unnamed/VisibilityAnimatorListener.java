/*
 * Animation listener that calls setVisibilityInternal on start and again on end, unless the
 * animation was cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    private boolean cancelled;
    final boolean show;
    final FloatingActionButtonImpl fab;
    final FloatingActionButtonImpl.ShadowChangeListener listener;

    public VisibilityAnimatorListener(FloatingActionButtonImpl fab, FloatingActionButtonImpl.ShadowChangeListener listener) {
        this.fab = fab;
        this.show = false;
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.fab.view.setVisibilityInternal(0, this.show);
        // Cleared on each start so that one cancelled run does not affect the next.
        this.cancelled = false;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.fab.visibility = 0;
        // show is false as set in the constructor, so the value passed is 4. A cancelled run only
        // resets the fab's visibility field.
        if(!this.cancelled) {
            this.fab.view.setVisibilityInternal(this.show?8:4, this.show);
        }
    }
}
