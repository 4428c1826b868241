package unnamed;

import android.content.Context;

/**
 * The display resources of the app's context.
 */
public final class DisplayResourceUtilImpl implements DisplayResourceUtil {
    final Context context;

    public DisplayResourceUtilImpl(Context context) {
        this.context = context;
    }
}
