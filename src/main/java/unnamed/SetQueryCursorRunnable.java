/*
 * Task run on the UI thread that applies a query captured when NavFragment.setQueryWithCursorLeft
 * created it, using the search view's setQueryWithCursorLeft.
 */
package unnamed;

final class SetQueryCursorRunnable implements Runnable
{
    @Override
    public final void run() {
        NavFragment navFragment1 = navFragment;
        String str = query;
        navFragment1.searchView.setQueryWithCursorLeft(str);
    }

    private final String query;
    private final NavFragment navFragment;

    SetQueryCursorRunnable(NavFragment navFragment, String str)
    {
        this.navFragment = navFragment;
        query = str;
    }
}
