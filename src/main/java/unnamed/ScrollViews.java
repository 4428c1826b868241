package unnamed;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

/**
 * Utils for {@link ScrollView}s.
 */
public final class ScrollViews {

    /**
     * On every global layout of the {@link ScrollView}, scrolls it so that the bottom
     * of the given view is visible.
     *
     * @param scrollView The {@link ScrollView} to scroll.
     * @param view The view to scroll into view.
     */
    public static void scrollChildIntoView(final ScrollView scrollView, final View view) {
        final Runnable scrollTask = new Runnable() {
            @Override
            public void run() {
                // Make sure the view is actually laid out.
                if (ViewCompat.isLaidOut(view)) {
                    // The view's bottom is converted to the scroll content's coordinates, the
                    // viewport height is subtracted, and the result is clamped at zero. For
                    // example, bottom 300 in a parent offset 900 with a viewport of 800 gives 400.
                    // A view already within the first screen gives 0.
                    scrollView.setScrollY(Math.max(
                            view.getBottom() + offsetFromTop(scrollView, (View) view.getParent()) - scrollView.getHeight(),
                            0));
                }
            }
        };
        // Runs on every global layout, not once, so the view is re-shown after later layout
        // changes.
        final ViewTreeObserver.OnGlobalLayoutListener listener = scrollTask::run;

        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        scrollView.addOnAttachStateChangeListener(new LayoutListenerDetacher(listener));
    }

    static int offsetFromTop(ScrollView scrollView, View view) {
        // Sums getTop up the parent chain until it reaches scrollView. The view must be a
        // descendant, or the walk reaches a non-View parent and the cast fails.
        return view == scrollView ? 0 : view.getTop() + offsetFromTop(scrollView, (View) view.getParent());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only while an input method is active for text.
        if (imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request that the system may ignore. The view normally needs
        // focus for it to take effect.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
