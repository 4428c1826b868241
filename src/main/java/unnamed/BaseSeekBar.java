/*
 * Adds nothing to SeekBar; each constructor passes its arguments straight through, so the bar can
 * be built in code or inflated from layout XML.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Base of the app's seek bars.
 */
public class BaseSeekBar extends SeekBar {

    public BaseSeekBar(Context context) {
        super(context);
    }

    /**
     * Used when the bar is inflated from layout XML.
     */
    public BaseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
