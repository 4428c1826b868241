/*
 * Holds the sunset warning's dialog and records its dismissal in preferences and analytics.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public final class SunsetWarningDialog
    implements Dismissible
{

    public AlertDialog dialog;
    public final Context context;
    private final PreferenceStore preferences;
    private final BrandState settings;

    public SunsetWarningDialog(Context context1, BrandState brandstate, PreferenceStore preferencestore)
    {
        context = context1;
        settings = brandstate;
        preferences = preferencestore;
    }

    public final boolean isNotShowing()
    {
        // True until a dialog is assigned, and true whenever an assigned dialog is not showing.
        return dialog == null || !dialog.isShowing();
    }

    @Override
    public final void onDismiss()
    {
        // Stores 1 under this key, overwriting any earlier value rather than incrementing it.
        preferences.putLong("SUNSET_DISPLAYED_TIMES_KEY", 1L);
        MessengerAnalytics.trackEvent(R.string.analytics_sunset_warning_dismiss);
    }

    public final boolean isEnabled()
    {
        return settings.isBrandEnabled();
    }
}
