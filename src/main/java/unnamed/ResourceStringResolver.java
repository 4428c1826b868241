/*
 * resolve passes the id straight to Context.getString, so an unknown id raises Android's
 * Resources.NotFoundException.
 */
package unnamed;

import android.content.Context;

/**
 * Resolves string resources of the app.
 */
public class ResourceStringResolver {
    private final Context context;

    public ResourceStringResolver(Context context) {
        this.context = context;
    }

    public String resolve(int resId) {
        return this.context.getString(resId);
    }
}
