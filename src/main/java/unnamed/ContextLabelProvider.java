package unnamed;

import android.content.Context;

/**
 * Resolves the app's labels from a Context, plain or formatted with arguments.
 */
public class ContextLabelProvider extends ResourceStringResolver implements StringLookup {
    private final Context context;

    public ContextLabelProvider(Context context) {
        super(context);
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
