/*
 * Task run on the UI thread that shows the search view's suggestions-and-recents panel;
 * HideSuggestionsRunnable hides it again.
 */
package unnamed;

import android.view.View;

final class ShowSuggestionsRunnable2 implements Runnable
{
    @Override
    public final void run() {
        navFragment.searchView.setSuggestionsAndRecentsVisibilty(View.VISIBLE);
    }

    private final NavFragment navFragment;

    ShowSuggestionsRunnable2(NavFragment navFragment)
    {
        this.navFragment = navFragment;
    }
}
