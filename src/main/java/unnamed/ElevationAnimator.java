/*
 * Builds a StateListAnimator that animates a view's elevation property either to zero or to a
 * given value, depending on the view's current drawable state, and installs it on the view.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

/**
 * Utility to set a state list animator that animates a view's elevation
 * depending on whether it is collapsible and collapsed.
 */
public final class ElevationAnimator
{

    private static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[]{android.R.attr.stateListAnimator};

    public static void applyElevation(final View view, final float valueTo)
    {
        // This resource supplies the duration of both animated transitions, while the disabled
        // case jumps without animation.
        final int duration = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);

        final StateListAnimator anima = new StateListAnimator();

        // A negative entry means that state must be absent, so this set matches an enabled,
        // collapsible view that is not collapsed.
        final int[] collapsed = new int[]{android.R.attr.enabled, R.attr.state_collapsible, -R.attr.state_collapsed,};

        final ObjectAnimator abEnabledToCollapsed = ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(duration);
        final ObjectAnimator abEnabled = ObjectAnimator.ofFloat(view, "elevation", valueTo).setDuration(duration);
        final ObjectAnimator abDisabled = ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(0);

        // StateListAnimator uses the first state set that matches, so the most specific set goes
        // first and the empty set goes last as a catch-all.
        anima.addState(collapsed, abEnabledToCollapsed);
        anima.addState(new int[]{android.R.attr.enabled}, abEnabled);
        anima.addState(new int[0], abDisabled);

        view.setStateListAnimator(anima);
    }
}
