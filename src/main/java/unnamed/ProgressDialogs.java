package unnamed;

import android.content.Context;

/**
 * The progress dialog of the charge settings screens.
 */
public class ProgressDialogs extends NavBar {

    public ProgressDialogs(Context context) {
        super(context);
    }
}
