package unnamed;

import android.content.Context;

/**
 * The developer settings as the app-level dependency graph hands them out.
 */
public class DevPreferences extends AppSettings {

    public DevPreferences(final Context context, final BrandState brandState) {
        super(context, brandState);
    }
}
