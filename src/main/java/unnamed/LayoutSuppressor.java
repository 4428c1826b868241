/*
 * Suppresses and restores layout on a ViewGroup by swapping in a shared, animation-free
 * LayoutTransition that claims to be changing layout, reaching private framework members by
 * reflection. Suppressing cancels a running transition, saves the group's own transition in a view
 * tag and installs the shared one. Restoring removes it, clears the hidden layout-suppressed flag,
 * requests layout if that flag was set, and puts back the saved transition. Reflection lookups
 * happen once per process, and their results, including failures, stay cached in static fields.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class LayoutSuppressor implements LayoutHelper {

    /**
     * Created lazily on the first call and reused for every ViewGroup; all its animators are null,
     * so it animates nothing.
     */
    private static LayoutTransition sharedTransition;
    private static boolean layoutSuppressedLookedUp;
    private static Field layoutSuppressedField;
    private static boolean cancelLookedUp;
    private static Method cancelMethod;

    @Override
    public void suppressLayout(ViewGroup v, boolean suppress) {
        if (sharedTransition == null) {
            sharedTransition = new LayoutTransition() {
                @Override
                public boolean isChangingLayout() {
                    // Reporting a layout change in progress makes the ViewGroup hold off its
                    // layout pass while this transition is installed.
                    return true;
                }
            };
            sharedTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, null);
            sharedTransition.setAnimator(LayoutTransition.APPEARING, null);
            sharedTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null);
            sharedTransition.setAnimator(LayoutTransition.DISAPPEARING, null);
            sharedTransition.setAnimator(LayoutTransition.CHANGING, null);
        }

        if (suppress) {
            LayoutTransition layoutTransition = v.getLayoutTransition();
            if (layoutTransition != null) {
                if (layoutTransition.isRunning()) {
                    // The flag is set even when the method is missing, so a failed lookup is not
                    // retried and cancelling is skipped from then on.
                    if (!cancelLookedUp) {
                        try {
                            cancelMethod = LayoutTransition.class.getDeclaredMethod("cancel");
                            cancelMethod.setAccessible(true);
                        } catch (NoSuchMethodException ignored) {
                            // ignore
                        }
                        cancelLookedUp = true;
                    }
                    if (cancelMethod != null) {
                        try {
                            cancelMethod.invoke(layoutTransition);
                        } catch (IllegalAccessException ignored) {
                            // ignore
                        } catch (InvocationTargetException ignored) {
                            // ignore
                        }
                    }
                }
                // Only save existing LayoutTransitions if they are not the one we suppressed.
                if (layoutTransition != sharedTransition) {
                    // Kept under a tag so the restore branch can reinstall it; suppressing twice
                    // keeps the first saved transition, because the second call sees the shared
                    // one and does not overwrite the tag.
                    v.setTag(R.id.transition_layout_save, layoutTransition);
                }
            }
            v.setLayoutTransition(sharedTransition);
        } else {
            // Detaches the shared transition before the hidden flag is read and the saved
            // transition is restored.
            v.setLayoutTransition(null);
            if (!layoutSuppressedLookedUp) {
                try {
                    layoutSuppressedField = ViewGroup.class.getDeclaredField("mLayoutSuppressed");
                    layoutSuppressedField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    // ignore
                }
                layoutSuppressedLookedUp = true;
            }
            boolean layoutWasSuppressed = false;
            if (layoutSuppressedField != null) {
                try {
                    // Reads the private flag the ViewGroup sets when it skipped a layout during
                    // suppression; clearing it and then calling requestLayout runs the missed
                    // pass.
                    layoutWasSuppressed = layoutSuppressedField.getBoolean(v);
                    if (layoutWasSuppressed) {
                        layoutSuppressedField.setBoolean(v, false);
                    }
                } catch (IllegalAccessException e) {
                    // ignore
                }
            }
            if (layoutWasSuppressed) {
                v.requestLayout();
            }
            // Null when suppress was never called or the group had no transition of its own, which
            // leaves the group with no transition.
            LayoutTransition layoutTransition = (LayoutTransition) v.getTag(R.id.transition_layout_save);
            if (layoutTransition != null) {
                v.setTag(R.id.transition_layout_save, null);
                v.setLayoutTransition(layoutTransition);
            }
        }
    }

    @Override
    public ViewAttachListener createGroupHelper(ViewGroup group) {
        return (ViewGroupAttachListener) cw.c(group);
    }
}
