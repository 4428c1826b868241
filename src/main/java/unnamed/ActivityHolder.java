package unnamed;

import android.app.Activity;

/**
 * Holds an {@link Activity} for classes that are neither activities nor fragments.
 *
 */
public class ActivityHolder {

    /** The held activity. */
    public final Activity activity;

    /**
     * The activity is fixed at construction and read directly through the public field.
     */
    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
