package unnamed;

import android.view.View;

/**
 * Shows the suggestions and recents area under the POI list. It runs through
 * runOnUiThreadIfActive.
 */
final class ShowPoisAndRecentsRunnable implements Runnable {
    private final NavFragment navFragment;

    ShowPoisAndRecentsRunnable(NavFragment navFragment) {
        this.navFragment = navFragment;
    }

    @Override
    public final void run() {
        this.navFragment.searchView.setSuggestionsAndRecentsVisibilty(View.VISIBLE);
    }
}
