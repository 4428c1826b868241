package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Removes a global layout listener from a view's tree observer once the view is detached.
 */
final class LayoutListenerDetacher implements View.OnAttachStateChangeListener {
    private final ViewTreeObserver.OnGlobalLayoutListener listener;

    LayoutListenerDetacher(final ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        view.removeOnAttachStateChangeListener(this);
    }
}
