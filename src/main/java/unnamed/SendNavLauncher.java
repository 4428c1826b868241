package unnamed;

import android.content.Context;

/**
 * Looks up the labels of the send-to-navigation buttons from a Context's string resources.
 */
public final class SendNavLauncher implements StringLookup {
    private final Context context;

    public SendNavLauncher(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId) {
        return this.context.getString(resId);
    }

    @Override
    public String getString(int resId, String... formatArgs) {
        return this.context.getString(resId, (Object[]) formatArgs);
    }
}
