/*
 * Runs an action once, just before the view's next draw pass, and then unregisters itself. It also
 * unregisters when the view detaches first, in which case the action never runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

final class OnPreDrawOnceListener
        implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    private final View view;

    private final Runnable action;

    /**
     * Captured at construction and replaced on attach, because a view's earlier tree observer can
     * die once it is re-attached.
     */
    private ViewTreeObserver observer;

    private OnPreDrawOnceListener(View view, Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    public static OnPreDrawOnceListener attach(View view, Runnable action) {
        OnPreDrawOnceListener listener = new OnPreDrawOnceListener(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
        return listener;
    }

    @Override
    public final boolean onPreDraw() {
        // Detaching before running ensures the action runs at most once, even if it triggers
        // another draw.
        this.detach();
        this.action.run();
        // Returning true lets the current draw proceed.
        return true;
    }

    private void detach() {
        // A dead observer cannot be modified, so the listener is removed from the view's current
        // observer instead.
        if (this.observer.isAlive()) { this.observer.removeOnPreDrawListener(this); }
        else {
            this.view.getViewTreeObserver()
                    .removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.detach();
    }

}
