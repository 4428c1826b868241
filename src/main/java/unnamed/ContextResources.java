package unnamed;

import android.content.Context;

/**
 * The context of a screen paired with the app's string lookup.
 */
public final class ContextResources {
    public final Context context;
    public final StringResolver resources;

    public ContextResources(Context context, StringResolver resources) {
        this.context = context;
        this.resources = resources;
    }
}
