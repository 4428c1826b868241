package unnamed;

import android.content.Context;

/**
 * The display resources of the app's context.
 */
public final class DisplayResourceUtilImpl implements DisplayResourceUtil {
    final Context context;

    public DisplayResourceUtilImpl(Context context) {
        this.context = context;
    }

    @Override
    public int getWidth() {
        return this.context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The 48dp icon of lights_and_indicators_cell. */
    @Override
    public float getItemWidth() {
        return 48f * this.context.getResources().getDisplayMetrics().density;
    }
}
