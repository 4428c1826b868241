/*
 * An analytics sink that forwards lifecycle and tracking calls to the analytics library's static
 * Config and Analytics classes. Every method catches any Throwable, so analytics failures never
 * reach the caller. Tracking by id resolves the string resource through the stored Context first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;

public class SafeStartup implements AnalyticsSink
{
    private static final String TAG = "wu";
    private Context context;
    
    public SafeStartup(Context context)
    {
        this.context = context;
    }

    @Override
    public final void attachActivity(Activity activity)
    {
        try
        {
            Config.collectLifecycleData(activity);
        }
        catch (Throwable throwable) { }
    }

    @Override
    public final void flush()
    {
        try
        {
            Config.setContext(context);
            // flush sets the context and then loads the configuration from the raw resource
            // adb_mobile_config. A failure in either step is silently dropped as well.
            Config.overrideConfigStream(context.getResources().openRawResource(R.raw.adb_mobile_config));
        }
        catch (Throwable throwable) { }
    }

    @Override
    public final void reset()
    {
        try
        {
            Config.pauseCollectingLifecycleData();
        }
        catch (Throwable throwable) { }
    }

    @Override
    public final void trackEventId(int i)
    {
        try
        {
            // An unknown resource id makes getString throw Resources.NotFoundException, which the
            // catch absorbs, so that event is not tracked.
            Analytics.trackAction(context.getString(i), null);
        }
        catch (Throwable throwable) { }
    }

    @Override
    public final void trackNamedEvent(String s)
    {
        try
        {
            Analytics.trackAction(s, null);
        }
        catch (Throwable throwable) { }
    }

    @Override
    public final void trackScreenId(int i)
    {
        try
        {
            // The same as trackEventId, but records a screen state instead of an action.
            Analytics.trackState(context.getString(i), null);
        }
        catch (Throwable throwable) { }
    }
}
