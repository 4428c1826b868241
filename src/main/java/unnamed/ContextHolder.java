/*
 * Forwards both lookups straight to the held Context, which resolves the ids and applies any
 * format arguments.
 */
package unnamed;

import android.content.Context;

/**
 * Looks up string resources through the context it holds.
 */
public final class ContextHolder implements StringLookup {
    final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public final String getString(int resId) {
        return context.getString(resId);
    }

    @Override
    public final String getString(int resId, String... formatArgs) {
        // The cast hands the strings over as the Object varargs array rather than as one argument.
        return context.getString(resId, (Object[]) formatArgs);
    }
}
