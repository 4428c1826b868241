/*
 * Each lookup is resolved on the spot through the held Context; nothing is cached.
 */
package unnamed;

import android.content.Context;

/**
 * StringLookup over a Context's string resources.
 */
public final class ContextNameProvider implements StringLookup {
    private final Context context;

    public ContextNameProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId) {
        return this.context.getString(resId);
    }

    @Override
    public String getString(int resId, String... formatArgs) {
        // The cast spreads the String array into Context.getString's Object varargs, one string
        // per format placeholder in order.
        return this.context.getString(resId, (Object[]) formatArgs);
    }
}
