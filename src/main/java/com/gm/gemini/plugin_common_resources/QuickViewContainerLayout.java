/*
 * FrameLayout that treats its first DashboardCardView child as the card and its first other child
 * as the quick view. Horizontal drags past the touch slop are intercepted from children and
 * handled in onTouchEvent. On release, a leftward drag calls open and a rightward one calls close.
 * Both methods only change the quick view's visibility, and open also notifies the
 * QuickViewCallbacks controller. Both lookups scan the children on every call, so child references
 * are never cached.
 */
package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.QuickViewCallbacks;

/**
 * Dashboard card container: holds the card's DashboardCardView and, beside it, the quick view
 * that the card expands into.
 */
public class QuickViewContainerLayout extends FrameLayout {
    public boolean alternateStyle;
    /**
     * close sets this to true, and no method here sets it back to false.
     */
    public boolean wasExpanded;
    public final StyleController styleController = new StyleController();
    private QuickViewCallbacks quickViewController;
    private boolean dragEnabled = true;
    private boolean openOnStart;
    private boolean accessibilityActive;
    /**
     * X of the last ACTION_DOWN, in this view's coordinates; drag distance is measured from it.
     */
    private float downX;

    public QuickViewContainerLayout(Context context) {
        super(context);
    }

    public QuickViewContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickViewContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setQuickViewController(QuickViewCallbacks quickViewController) {
        this.quickViewController = quickViewController;
    }

    /**
     * Returns the first DashboardCardView child, or null if none has been added.
     */
    public DashboardCardView getDashboardView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof DashboardCardView) {
                return (DashboardCardView) child;
            }
        }
        return null;
    }

    /** The simple class name of the quick view child, or null when the card has none. */
    public String getQuickViewIdentifier() {
        View quickView = getQuickView();
        return quickView != null ? quickView.getClass().getSimpleName() : null;
    }

    /**
     * Expands the card into its quick view and tells the controller, which closes any other open
     * quick view.
     */
    public void open() {
        View quickView = getQuickView();
        // Acts only when the quick view is not already visible, so repeated calls don't notify the
        // controller twice.
        if (quickView != null && quickView.getVisibility() != View.VISIBLE) {
            quickView.setVisibility(View.VISIBLE);
            if (quickViewController != null) {
                // reset receives this container before the controller's open is called.
                quickViewController.reset(this);
                quickViewController.open();
            }
        }
    }

    /**
     * A horizontal drag past the touch slop is the container's: dragging left opens the quick
     * view, dragging right closes it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Records the down point but never intercepts it, so children still receive the touch; a
        // later move is taken over only once isDragging is true.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return false;
        }
        // Once this returns true, the children receive ACTION_CANCEL and the rest of the gesture
        // goes to onTouchEvent.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && isDragging(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging disabled or no quick view, touches fall back to default FrameLayout
        // handling.
        if (!dragEnabled || getQuickView() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Returning true on down keeps the later events of the gesture coming here.
                return true;
            case MotionEvent.ACTION_UP:
                if (isDragging(event)) {
                    // Example with a slop of 24: down at x=300 and up at x=200 moves 100, which
                    // exceeds 24, and 200 < 300, so open runs; up at x=310 moves only 10, so
                    // nothing happens.
                    if (event.getX() < downX) {
                        open();
                    } else {
                        close();
                    }
                }
                return true;
            default:
                // Moves, cancels and other actions are consumed with no effect, since the decision
                // is made only on release.
                return true;
        }
    }

    private boolean isDragging(MotionEvent event) {
        // The slop comes from ViewConfiguration in pixels, already scaled for screen density.
        return dragEnabled && getQuickView() != null
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /** Collapses the quick view back to the dashboard card. */
    public void close() {
        View quickView = getQuickView();
        if (quickView != null && quickView.getVisibility() == View.VISIBLE) {
            quickView.setVisibility(View.GONE);
            // Set only when a visible quick view is actually hidden.
            this.wasExpanded = true;
        }
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setIsOpenOnStart(boolean openOnStart) {
        this.openOnStart = openOnStart;
    }

    public void setAccessibilityActivationStatus(boolean accessibilityActive) {
        this.accessibilityActive = accessibilityActive;
    }

    /**
     * Returns the first child that is not the card; with no card, that is simply the first child,
     * and with no children it is null.
     */
    private View getQuickView() {
        View dashboardView = getDashboardView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != dashboardView) {
                return child;
            }
        }
        return null;
    }

    /**
     * Stores a card style int through its setter, with no getter.
     */
    public static final class StyleController {
        private int cardStyle;

        public void setCardStyle(int cardStyle) {
            this.cardStyle = cardStyle;
        }
    }
}
