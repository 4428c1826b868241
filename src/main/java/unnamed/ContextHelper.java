package unnamed;

import android.content.Context;

/**
 * Gives helpers of the app info screens the application context.
 */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
