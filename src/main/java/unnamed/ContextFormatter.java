package unnamed;

import android.content.Context;

/**
 * The HTML page formatter of a context's screens.
 */
public final class ContextFormatter extends HtmlFormatter {
    final Context context;

    public ContextFormatter(Context context) {
        this.context = context;
    }
}
