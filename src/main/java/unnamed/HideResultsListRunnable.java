package unnamed;

import com.gm.plugin.nav.ui.fullscreen.SlidingBottomDrawerLayout;

/**
 * Closes the results drawer by running its open animation backwards, only when the drawer is
 * open and not animating.
 */
final class HideResultsListRunnable implements Runnable {
    private final NavFragment navFragment;

    HideResultsListRunnable(NavFragment navFragment) {
        this.navFragment = navFragment;
    }

    @Override
    public final void run() {
        SlidingBottomDrawerLayout drawer = this.navFragment.drawerLayout;
        if (drawer.isOpen() && !drawer.openAnimator.isRunning()) {
            drawer.openAnimator.reverse();
        }
    }
}
