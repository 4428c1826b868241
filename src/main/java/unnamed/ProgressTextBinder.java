package unnamed;

import android.widget.TextView;

/**
 * Holds the text view that shows when a screen's data was last updated.
 */
public final class ProgressTextBinder {
    public final TextView textView;

    public ProgressTextBinder(TextView textView) {
        this.textView = textView;
    }
}
