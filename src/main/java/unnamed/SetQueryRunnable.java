/*
 * Task run on the UI thread that writes a query, captured when NavFragment.setQuery created it,
 * into the search view.
 */
package unnamed;

final class SetQueryRunnable implements Runnable
{
    @Override
    public final void run() {
        NavFragment navFragment1 = navFragment;
        String str = query;
        navFragment1.searchView.setQuery(str);
    }

    private final String query;
    private final NavFragment navFragment;

    SetQueryRunnable(NavFragment navFragment, String str)
    {
        this.navFragment = navFragment;
        query = str;
    }
}
