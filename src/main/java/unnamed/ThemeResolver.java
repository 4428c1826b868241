package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads colours from the theme of a context.
 */
public final class ThemeResolver {
    private final Context context;

    public ThemeResolver(Context context) {
        this.context = context;
    }

    /**
     * The colour the theme attribute names. When the attribute refers to a colour resource (left
     * unresolved without resolveRefs), that resource's colour is looked up; 0 when the theme lacks
     * the attribute.
     */
    public final int resolveColor(int colorAttr, boolean resolveRefs) {
        TypedValue typedValue = new TypedValue();
        if (!this.context.getTheme().resolveAttribute(colorAttr, typedValue, resolveRefs)) {
            return 0;
        }
        if (typedValue.type == TypedValue.TYPE_REFERENCE) {
            return this.context.getResources().getColor(typedValue.data);
        }
        return typedValue.data;
    }
}
