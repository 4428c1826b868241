package unnamed;

import android.widget.TextView;

/**
 * Holds the text view that shows when a screen was last refreshed.
 */
public class RefreshTextHolder {
    public final TextView textView;

    public RefreshTextHolder(TextView textView) {
        this.textView = textView;
    }
}
