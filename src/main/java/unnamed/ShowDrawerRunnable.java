/*
 * Task run on the UI thread that makes the results drawer and list spacer visible and invalidates
 * the fragment view, without clicking the list button.
 */
package unnamed;

final class ShowDrawerRunnable implements Runnable
{
    @Override
    public final void run() {
        NavFragment navFragment1 = navFragment;
        navFragment1.showDrawerAndSpacer();
        navFragment1.invalidateView();
    }

    private final NavFragment navFragment;

    ShowDrawerRunnable(NavFragment navFragment)
    {
        this.navFragment = navFragment;
    }
}
