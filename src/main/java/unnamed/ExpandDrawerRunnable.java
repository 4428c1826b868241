/*
 * Task run on the UI thread. It makes the results drawer and its spacer visible, then clicks the
 * list-results button so that button's own click listener runs, and finally invalidates the
 * fragment view. NavFragment.expandDrawer posts it.
 */
package unnamed;

final class ExpandDrawerRunnable implements Runnable
{
    @Override
    public final void run() {
        NavFragment navFragment1 = navFragment;
        navFragment1.showDrawerAndSpacer();
        navFragment1.listResultsButton.performClick();
        navFragment1.invalidateView();
    }

    private final NavFragment navFragment;

    ExpandDrawerRunnable(NavFragment navFragment)
    {
        this.navFragment = navFragment;
    }
}
