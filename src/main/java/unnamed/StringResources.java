package unnamed;

import android.content.Context;

/**
 * Looks up the app's strings through a context.
 */
public final class StringResources implements StringLookup {
    private final Context context;

    public StringResources(Context context) {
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
