/*
 * Builds a button background from a tinted fill, a pressed overlay and an optional border, stacked
 * in a LayerDrawable and wrapped in a ShadowDrawableWrapper, then animates that shadow as the
 * drawable state changes. The constructor registers one 100 ms animator per state spec in
 * StateAnimators. setState picks the first matching spec and starts its animator, whose
 * ShadowAnimation moves the shadow size from its current value to a target elevation.
 * shadowDrawable is null until setBackgroundTint runs: setShadowSize skips its work until then,
 * while the animators and updatePadding read it directly. RotationPreDrawListener reads the
 * rotation field and both drawables.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.StateSet;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

public class FloatingActionButtonImpl {
    public final VisibilityImageButton view;
    final ShadowViewDelegate shadowViewDelegate;
    private final StateAnimators stateAnimators;
    /**
     * Resting elevation. The shadow's maximum is elevation plus pressedTranslationZ.
     */
    public float elevation;
    public float pressedTranslationZ;
    /**
     * Reused by updatePadding so that each padding update avoids allocating a new Rect.
     */
    private final Rect tempRect;
    public Drawable fillDrawable;
    Drawable pressedOverlay;
    public Drawable layerDrawable;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;
    /**
     * Reset to 0 by ShowAnimatorListener and VisibilityAnimatorListener when their animation ends.
     */
    public int visibility = 0;
    ShadowDrawableWrapper shadowDrawable;
    /**
     * Null when the last setBackgroundTint call had a borderWidth of zero or less.
     */
    public BorderDrawable borderDrawable;
    /**
     * Last view rotation seen. RotationPreDrawListener compares against it so it acts only on a
     * change.
     */
    float rotation;

    public interface ShadowChangeListener {}

    /**
     * Acts as both listener and update listener of its animator. Start and end values are captured
     * on the first frame rather than at creation, so each run starts from the shadow size current
     * at that moment and its target reflects elevation values changed since construction.
     */
    abstract class ShadowAnimation extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        private float endValue;
        private float startValue;
        private boolean animating;

        private ShadowAnimation() {
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if(!this.animating) {
                this.startValue = shadowDrawable.shadowSize;
                this.endValue = this.getTargetElevation();
                this.animating = true;
            }

            ShadowDrawableWrapper shadowDrawable = FloatingActionButtonImpl.this.shadowDrawable;
            float startValue = this.startValue;
            shadowDrawable.setShadowSize(startValue + (this.endValue - startValue) * animation.getAnimatedFraction());
        }

        /**
         * Snaps to the target so the final size does not depend on the last fraction, and clears
         * animating so the next run re-reads its start value.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            FloatingActionButtonImpl.this.shadowDrawable.setShadowSize(this.endValue);
            this.animating = false;
        }

        /**
         * Shadow size to reach; each subclass supplies one.
         */
        protected abstract float getTargetElevation();
    }

    /**
     * Runs from 0 to 1 over 100 ms with the shared interpolator. Only the fraction is used, since
     * ShadowAnimation maps it onto its own start and end values.
     */
    private static ValueAnimator createAnimator(ShadowAnimation animation) {
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(interpolator);
        animator.setDuration(100L);
        animator.addListener(animation);
        animator.addUpdateListener(animation);
        animator.setFloatValues(new float[]{0.0F, 1.0F});
        return animator;
    }

    public FloatingActionButtonImpl(VisibilityImageButton view, ShadowViewDelegate shadowViewDelegate) {
        this.tempRect = new Rect();
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
        this.stateAnimators = new StateAnimators();
        // Order matters because setState takes the first match: pressed and focused are tried
        // before plain enabled, and stateEmpty, which matches any state, is the fallback.
        this.stateAnimators.addState(statePressedEnabled, createAnimator(new FloatingActionButtonImpl.PressedAnimation()));
        this.stateAnimators.addState(stateFocusedEnabled, createAnimator(new FloatingActionButtonImpl.PressedAnimation()));
        this.stateAnimators.addState(stateEnabled, createAnimator(new FloatingActionButtonImpl.EnabledAnimation()));
        this.stateAnimators.addState(stateEmpty, createAnimator(new FloatingActionButtonImpl.HiddenAnimation()));
        // Seeds the rotation that RotationPreDrawListener compares against.
        this.rotation = this.view.getRotation();
    }


    public void onCompatShadowChanged() {
    }

    /**
     * Rebuilds every layer on each call. The border sits at the bottom and the pressed overlay on
     * top. The overlay is transparent except in the states that createColorStateList colours.
     */
    public void setBackgroundTint(ColorStateList tint, PorterDuff.Mode tintMode, int rippleColor, int borderWidth) {
        this.fillDrawable = DrawableUtils.wrap(this.createShapeDrawable());
        DrawableUtils.setTintList(this.fillDrawable, tint);
        if(tintMode != null) {
            DrawableUtils.setTintMode(this.fillDrawable, tintMode);
        }

        this.pressedOverlay = DrawableUtils.wrap(this.createShapeDrawable());
        DrawableUtils.setTintList(this.pressedOverlay, createColorStateList(rippleColor));
        Drawable[] layers;
        if(borderWidth > 0) {
            this.borderDrawable = this.createBorderDrawable(borderWidth, tint);
            layers = new Drawable[]{this.borderDrawable, this.fillDrawable, this.pressedOverlay};
        } else {
            this.borderDrawable = null;
            layers = new Drawable[]{this.fillDrawable, this.pressedOverlay};
        }

        this.layerDrawable = new LayerDrawable(layers);
        // The shadow wrapper gets the delegate's radius, elevation as its resting size, and
        // elevation plus pressedTranslationZ as its maximum; for example, 6 and 12 when both
        // values are 6.
        this.shadowDrawable = new ShadowDrawableWrapper(this.view.getContext(), this.layerDrawable, this.shadowViewDelegate.getRadius(), this.elevation, this.elevation + this.pressedTranslationZ);
        ShadowDrawableWrapper shadow = this.shadowDrawable;
        // The flag is set before invalidateSelf so that the redraw already uses it.
        shadow.translationAnimationEnabled = false;
        shadow.invalidateSelf();
        this.shadowViewDelegate.setBackgroundDrawable(this.shadowDrawable);
    }

    /**
     * Does nothing until setBackgroundTint has created the overlay; after that it retints the
     * overlay in place without rebuilding the layers.
     */
    public void setRippleColor(int rippleColor) {
        if(this.pressedOverlay != null) {
            DrawableUtils.setTintList(this.pressedOverlay, createColorStateList(rippleColor));
        }

    }

    /**
     * An equal value returns early, so the shadow is resized only on a change.
     */
    public final void setElevation(float elevation) {
        if(this.elevation != elevation) {
            this.elevation = elevation;
            this.setShadowSize(elevation, this.pressedTranslationZ);
        }

    }

    public float getElevation() {
        return this.elevation;
    }

    void onPaddingChanged(Rect padding) {
    }

    /**
     * Skipped while shadowDrawable is null. The second argument is the maximum size, so elevation
     * 4 with pressedTranslationZ 8 gives 4 and 12. Padding is then recomputed to match.
     */
    public void setShadowSize(float elevation, float pressedTranslationZ) {
        if(this.shadowDrawable != null) {
            this.shadowDrawable.setShadowSize(elevation, pressedTranslationZ + elevation);
            this.updatePadding();
        }

    }

    /**
     * Given a drawable state, starts the animator of the first entry whose spec matches it.
     */
    public void setState(int[] state) {
        StateAnimators animators = this.stateAnimators;
        int count = animators.entries.size();
        StateAnimators.StateAnimatorEntry match = null;
        int index = 0;

        // First entry whose state spec matches the given drawable state
        while (index < count) {
            StateAnimators.StateAnimatorEntry candidate = animators.entries.get(index);
            if(StateSet.stateSetMatches(candidate.stateSpec, state)) {
                match = candidate;
                break;
            }

            ++index;
        }

        // When the match is unchanged nothing happens, so a running animator keeps going.
        // Otherwise the old animator is cancelled before the new entry's animator starts.
        if(match != animators.currentEntry) {
            if(animators.currentEntry != null && animators.currentAnimator != null) {
                animators.currentAnimator.cancel();
                animators.currentAnimator = null;
            }

            animators.currentEntry = match;
            if(match != null) {
                animators.currentAnimator = match.animator;
                animators.currentAnimator.start();
            }
        }

    }

    /**
     * Ends rather than cancels, so the shadow reaches its target at once. currentEntry is left as
     * it is, so a later setState with the same state does not restart the animator.
     */
    public void cancelCurrentAnimation() {
        StateAnimators animators = this.stateAnimators;
        if(animators.currentAnimator != null) {
            animators.currentAnimator.end();
            animators.currentAnimator = null;
        }

    }

    /**
     * Reads the shadow's padding into tempRect, offers it to onPaddingChanged, then hands it to
     * the delegate. shadowDrawable must already exist.
     */
    public final void updatePadding() {
        Rect rect = this.tempRect;
        this.getShadowPadding(rect);
        this.onPaddingChanged(rect);
        this.shadowViewDelegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    void getShadowPadding(Rect rect) {
        this.shadowDrawable.getPadding(rect);
    }

    public boolean isShadowEnabled() {
        return true;
    }

    /**
     * Applies four stroke colours from resources. The width is changed only when it differs. The
     * paint stroke is the width times 1.3333, so 3 gives about 4.0, and dirty is set before
     * invalidating.
     */
    final BorderDrawable createBorderDrawable(int borderWidth, ColorStateList backgroundTint) {
        Context context = this.view.getContext();
        BorderDrawable borderDrawable = this.newBorderDrawable();
        int topOuterColor = IntentLauncher.getColor(context, R.color.design_fab_stroke_top_outer_color);
        int topInnerColor = IntentLauncher.getColor(context, R.color.design_fab_stroke_top_inner_color);
        int endInnerColor = IntentLauncher.getColor(context, R.color.design_fab_stroke_end_inner_color);
        int endOuterColor = IntentLauncher.getColor(context, R.color.design_fab_stroke_end_outer_color);
        borderDrawable.topOuterColor = topOuterColor;
        borderDrawable.topInnerColor = topInnerColor;
        borderDrawable.endInnerColor = endInnerColor;
        borderDrawable.endOuterColor = endOuterColor;
        float width = (float)borderWidth;
        if(borderDrawable.borderWidth != width) {
            borderDrawable.borderWidth = width;
            borderDrawable.paint.setStrokeWidth(width * 1.3333F);
            borderDrawable.dirty = true;
            borderDrawable.invalidateSelf();
        }

        borderDrawable.setBorderTint(backgroundTint);
        return borderDrawable;
    }

    BorderDrawable newBorderDrawable() {
        return new BorderDrawable();
    }

    /**
     * Creates the shape used for both the fill and the overlay. newShapeDrawable supplies the
     * instance.
     */
    final GradientDrawable createShapeDrawable() {
        GradientDrawable d = this.newShapeDrawable();
        d.setShape(1);
        d.setColor(-1);
        return d;
    }

    GradientDrawable newShapeDrawable() {
        return new GradientDrawable();
    }

    /**
     * The focused-enabled and pressed-enabled specs get selectedColor, and the trailing empty set
     * gives every other state transparent. Order matters because the first matching entry wins.
     */
    private static ColorStateList createColorStateList(int selectedColor) {
        int[][] states = new int[3][];
        int[] colors = new int[3];
        int i = 0;
        states[i] = stateFocusedEnabled;
        colors[i] = selectedColor;
        ++i;
        states[i] = statePressedEnabled;
        colors[i] = selectedColor;
        ++i;
        states[i] = new int[0];
        colors[i] = Color.TRANSPARENT;
        return new ColorStateList(states, colors);
    }

    /**
     * Returns false in the layout editor even when the view is laid out.
     */
    public final boolean isLaidOut() {
        return ViewStates.isLaidOut(view) && !this.view.isInEditMode();
    }


    /**
     * Shrinks the shadow to zero.
     */
    final class HiddenAnimation extends ShadowAnimation {
        @Override
        protected final float getTargetElevation() {
            return 0.0F;
        }
    }

    /**
     * Targets the pressed maximum, matching the second value passed by setShadowSize.
     */
    final class PressedAnimation extends ShadowAnimation {

        @Override
        protected final float getTargetElevation() {
            return elevation + pressedTranslationZ;
        }
    }

    final class EnabledAnimation extends ShadowAnimation {
        @Override
        protected final float getTargetElevation() {
            return elevation;
        }
    }
    static final Interpolator interpolator = Interpolators.FAST_OUT_SLOW_IN;
    /**
     * State specs used by the animators and by createColorStateList.
     */
    static final int[] statePressedEnabled = new int[]{16842919, 16842910};
    static final int[] stateFocusedEnabled = new int[]{16842908, 16842910};
    static final int[] stateEnabled = new int[]{16842910};
    /**
     * An empty spec matches any state, so it serves as the last fallback.
     */
    static final int[] stateEmpty = new int[]{};
}
