/*
 * Task run on the UI thread that hides the search view's suggestions-and-recents panel by setting
 * it to GONE.
 */
package unnamed;

import android.view.View;

final class HideSuggestionsRunnable implements Runnable
{
    @Override
    public final void run() {
        navFragment.searchView.setSuggestionsAndRecentsVisibilty(View.GONE);
    }

    private final NavFragment navFragment;

    HideSuggestionsRunnable(NavFragment navFragment)
    {
        this.navFragment = navFragment;
    }
}
