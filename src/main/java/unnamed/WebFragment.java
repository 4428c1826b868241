/*
 * A web fragment that takes a URL, a header title and an optional analytics key from its argument
 * bundle. It tracks the screen on creation when the key is nonzero, and reloads the URL and sets
 * the header title on every resume.
 */
package unnamed;

import android.os.Bundle;

public class WebFragment extends UriLoadWebFragment
{
    private String uri = "";
    private String title = "";
    private int analyticsKeyId = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (analyticsKeyId != 0)
        {
            MessengerAnalytics.trackScreen(analyticsKeyId);
        }
    }

    public static Bundle createArguments(final String url, final String title)
    {
        final Bundle bundle = new Bundle();
        bundle.putString("uriToLoad", url);
        bundle.putString("headerTitle", title);
        return bundle;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        loadUrl(uri);
        header.setTitle(title);
    }

    @Override
    public void setArguments(final Bundle bundle)
    {
        uri = bundle.getString("uriToLoad");
        title = bundle.getString("headerTitle");
        // Defaults to 0 when absent; createArguments never adds this key, so a caller must put it
        // for tracking to happen.
        analyticsKeyId = bundle.getInt("analyticsKeyId", 0);
    }
}
