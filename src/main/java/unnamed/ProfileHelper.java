package unnamed;

import android.content.Context;

/**
 * Helper of the Bluetooth profile screen; built by ProfileHelperFactory from the context.
 */
public class ProfileHelper {
    final Context context;

    public ProfileHelper(Context context) {
        this.context = context;
    }
}
