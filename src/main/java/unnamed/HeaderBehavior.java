/*
 * Turns vertical drags and flings on a CoordinatorLayout child into changes of the top-and-bottom
 * offset this behavior inherits. onInterceptTouchEvent watches a gesture until it passes the touch
 * slop and then claims it. onTouchEvent scrolls the offset on each move through scrollBy and
 * scrollClamped, and on release starts an OverScroller fling that FlingRunnable steps frame by
 * frame through scrollChildTo. Both touch methods share the active pointer, last Y, dragging flag
 * and velocity tracker, and reset them on up or cancel. Subclasses must override canDragView to
 * return true before any drag can start, and may override the range and fling-finished hooks.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * Interaction behavior for views which support 'dragging' vertically, including flinging.
 */
public abstract class HeaderBehavior<V extends View> extends ScrollingBehavior<V> {

    /**
     * Pointer whose Y drives the drag; INVALID_POINTER_ID means no tracked gesture, so moves are
     * not claimed.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private boolean isDragging;
    private int lastMotionY;
    /**
     * Negative until the first event, then the scaled touch slop, read lazily because a Context is
     * only reachable through the parent.
     */
    private int touchSlop = -1;
    private Runnable flingRunnable;
    OverScroller scroller;
    /**
     * Obtained on a down inside a draggable child, and recycled and cleared on up or cancel.
     */
    private VelocityTracker velocityTracker;

    public HeaderBehavior() {
        super();
    }

    public HeaderBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent event) {

        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // Once a drag is under way, every further move is claimed at once, skipping the slop test
        // and the velocity tracking below.
        if (event.getAction() == MotionEvent.ACTION_MOVE && this.isDragging) {
            return true;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                isDragging = false;
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Only a down inside the child's bounds, on a view that canDragView allows, arms
                // the pointer and tracker for later moves.
                if (this.canDragView() && parent.isPointInChildBounds(child, x, y)) {
                    lastMotionY = y;
                    this.activePointerId = event.getPointerId(0);
                    this.ensureVelocityTracker();
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_MOVE: {
                final int pointerId = this.activePointerId;
                if (pointerId != MotionEvent.INVALID_POINTER_ID) {
                    final int activePointerIndex = event.findPointerIndex(pointerId);
                    if (activePointerIndex != -1) {
                        final int y = (int) event.getY(activePointerIndex);
                        final int deltaY = y - lastMotionY;

                        // Crossing the slop starts the drag: with a slop of 8, a move from y=100
                        // to y=109 (delta 9) claims the gesture, while y=107 does not.
                        if (Math.abs(deltaY) > this.touchSlop) {
                            this.isDragging = true;
                            this.lastMotionY = y;
                        }
                    }
                }
                break;
            }
        }

        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(event);
        }

        // Returning true takes the rest of the gesture from the child, so the following events go
        // to onTouchEvent.
        return this.isDragging;
    }

    @Override
    public final boolean onTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent event) {

        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                int x = (int) event.getX();
                int y = (int) event.getY();

                if (!parent.isPointInChildBounds(child, x, y) || !this.canDragView()) {
                    // Not a drag we can handle, so we don't need the touches
                    return false;
                }

                this.lastMotionY = y;
                this.activePointerId = event.getPointerId(0);
                this.ensureVelocityTracker();
                break;
            }

            case MotionEvent.ACTION_UP:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                    // Units of 1000 give the velocity in pixels per second, the unit
                    // OverScroller.fling expects.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    final float yvel = this.velocityTracker.getYVelocity(activePointerId);

                    final V scroll = child;
                    // The negated maximum range is the lowest Y the fling may reach: for a 300px
                    // child with the default range, the fling stays within offsets -300..0.
                    final int max = -this.getMaxScrollRange(scroll);

                    // A fling still stepping from an earlier release is removed, so two runnables
                    // never drive the same scroller.
                    if (this.flingRunnable != null) {
                        scroll.removeCallbacks(flingRunnable);
                        this.flingRunnable = null;
                    }

                    if (scroller == null) {
                        this.scroller = new OverScroller(scroll.getContext());
                    }

                    this.scroller.fling(
                            0, // startX
                            this.getTopAndBottomOffset(), // startY
                            0, // velocityX
                            Math.round(yvel), // velocityY
                            0, // minX
                            0, // maxX
                            max, // minY
                            0);

                    // When computeScrollOffset reports nothing left to animate, the finish hook
                    // runs at once instead of a step being posted.
                    if (this.scroller.computeScrollOffset()) {
                        this.flingRunnable = new FlingRunnable(parent, child);
                        ViewStates.postOnAnimation(scroll, flingRunnable);
                    } else {
                        this.onFlingFinished(parent, child);
                    }
                }

                // NO BREAK

            case MotionEvent.ACTION_CANCEL: {
                // Reached from ACTION_UP by fall-through as well as by cancel, so both end the
                // drag and release the tracker; a fling started above keeps running on its own.
                this.isDragging = false;
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // An index of -1 means the tracked pointer is not in this event, and the move is
                // refused.
                int activePointerIndex = event.findPointerIndex(this.activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                int y = (int) event.getY(activePointerIndex);
                // dy is positive when the finger moves up, matching scrollBy, which subtracts dy
                // from the current offset.
                int dy = this.lastMotionY - y;

                // The first move past the slop has the slop taken off so the content does not
                // jump: dy=25 with a slop of 8 scrolls 17.
                if (!this.isDragging && Math.abs(dy) > this.touchSlop) {
                    this.isDragging = true;

                    // Adjust for touch slop
                    dy = dy > 0 ? dy - this.touchSlop : dy + this.touchSlop;
                }

                // Each dragging move scrolls between getMinScrollRange and 0, so with the default
                // range a 300px child moves between offsets 0 and -300.
                if (this.isDragging) {
                    this.lastMotionY = y;
                    // We're being dragged so scroll the view
                    this.scrollBy(parent, child, dy, getMinScrollRange(child), 0);
                }
                break;
            }
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(event);
        }
        return true;
    }

    /**
     * Moves to an absolute offset with bounds that never clamp; FlingRunnable uses it because the
     * scroller already keeps its Y in range.
     */
    public final int scrollChildTo(
            final CoordinatorLayout coordinatorLayout, final V child, final int scrollY) {

        return this.scrollClamped(
                coordinatorLayout,
                child,
                scrollY,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE);
    }

    /**
     * Scrolls to a new offset respecting clamp boundaries.
     */
    public int scrollClamped(final CoordinatorLayout coordinatorLayout, final V child,
                             final int newOffset, final int minOffset, final int maxOffset) {

        final int current = this.getTopAndBottomOffset();

        int consumed = 0;

        // Nothing moves when the minimum is 0 or the current offset lies outside the range, and 0
        // is reported as consumed.
        if (minOffset != 0 && current >= minOffset && current <= maxOffset) {
            // If we have some scrolling range, and we're currently within the min and max
            // offsets, calculate a new offset
            final int newTopOffset = MathUtils.clamp(newOffset, minOffset, maxOffset);

            // consumed is the old offset minus the new one: moving from -10 to a requested -30
            // within -100..0 gives 20, the same sign as the dy that scrollBy received.
            if (current != newTopOffset) {
                this.setTopAndBottomOffset(newTopOffset);

                // Update how much dy we have consumed
                consumed = current - newTopOffset;
            }
        }


        return consumed;
    }

    public int getTopOffset() {
        return this.getTopAndBottomOffset();
    }

    /**
     * Scrolls by a certain amount + or - respecting clamp boundaries.
     */
    protected final int scrollBy(final CoordinatorLayout parent, final V child, final int dy,
                                 final int minScrollRange, final int maxScrollRange) {

        // Turns a delta into a target offset: with the offset at -10 and dy=20, the target is -30.
        return this.scrollClamped(
                parent,
                child,
                this.getTopOffset() - dy,
                minScrollRange,
                maxScrollRange);
    }

    /**
     * The absolute minimum amount by which this behavior can scroll.
     *
     * @param child the view which handles the scrolling, contributing to what the min is
     * @return the negative height of the child by default, overridable to whatever the child's needs are
     */
    public int getMinScrollRange(final V child) {
        return -child.getHeight();
    }

    public int getMaxScrollRange(final V child) {
        return child.getHeight();
    }

    /**
     * Called once a fling has finished.
     * Overridable callback to do something like snap a view into place.
     */
    public void onFlingFinished(final CoordinatorLayout parent, final V layout) {
        // Do nothing.
    }

    /**
     * Implement logic for whether the view that wants the nested callbacks can be dragged.
     *
     * @return false always, override it to derive for actual implementation
     */
    public boolean canDragView() {
        return false;
    }

    private void ensureVelocityTracker() {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Runnable which advances the fling of the child and reports when it has finished.
     */
    final class FlingRunnable implements Runnable {
        private final CoordinatorLayout parent;
        private final V child;

        FlingRunnable(CoordinatorLayout parent, V child) {
            this.parent = parent;
            this.child = child;
        }

        @Override
        public final void run() {
            // Stops if the scroller was never created; otherwise each frame applies the scroller's
            // current Y and reposts itself until the fling ends, then calls onFlingFinished once.
            if (this.child != null && HeaderBehavior.this.scroller != null) {
                if (HeaderBehavior.this.scroller.computeScrollOffset()) {
                    HeaderBehavior.this.scrollChildTo(parent, child, HeaderBehavior.this.scroller.getCurrY());
                    ViewStates.postOnAnimation(child, this);
                } else {
                    HeaderBehavior.this.onFlingFinished(parent, child);
                }
            }
        }
    }

}
