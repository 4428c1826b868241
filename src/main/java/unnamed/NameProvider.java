/*
 * Implements StringLookup by resolving string resources against the context given at construction,
 * with or without format arguments.
 */
package unnamed;

import android.content.Context;

/**
 * Looks up string resources through a context.
 */
public final class NameProvider implements StringLookup {
    private final Context context;

    public NameProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getString(int resId) {
        return context.getString(resId);
    }

    @Override
    public final String getString(int resId, String... formatArgs) {
        // The cast passes the array as the format arguments themselves, so "a" and "b" fill %1$s
        // and %2$s.
        return context.getString(resId, (Object[]) formatArgs);
    }
}
