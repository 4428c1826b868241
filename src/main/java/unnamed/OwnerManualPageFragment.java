/*
 * Manual page screen that loads the path stored under owner-manual-html-path on every resume,
 * titled from resources.
 */
package unnamed;

public class OwnerManualPageFragment extends UriLoadWebFragment
{

    @Override
    public void onResume()
    {
        super.onResume();
        loadUrl(getArguments().getString("owner-manual-html-path"));
    }

    @Override
    public final String getTitle()
    {
        return getString(R.string.dashboard_owners_manual_title);
    }
}
