/*
 * Keeps the search view as tall as the window's visible area below the header. It runs on every
 * global layout of the activity's decor view, so the view shrinks when the soft keyboard covers
 * part of the window. NavFragment.setupViews registers it and onStop removes it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    @Override
    public final void onGlobalLayout() {

        NavFragment navFragment1 = navFragment;
        View activityRootView = decorView;
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // For example, a visible frame from top 0 to bottom 1800 with a 200-pixel header gives a
        // desired height of 1600.
        int desiredHeight = r.bottom - r.top - navFragment1.header.getHeight();
        ViewGroup.LayoutParams layoutParams = navFragment1.searchView.getLayoutParams();
        // The height is only changed when it differs, because requestLayout starts another layout
        // pass, which would otherwise call this listener again on every pass.
        if((layoutParams.height != desiredHeight)) {
            layoutParams.height = desiredHeight;
            navFragment1.searchView.setLayoutParams(layoutParams);
            navFragment1.searchView.requestLayout();
        }
    }

    private final View decorView;
    private final NavFragment navFragment;

    KeyboardLayoutListener(NavFragment navFragment, View decorView)
    {
        this.navFragment = navFragment;
        this.decorView = decorView;
    }
}
