/*
 * Builds a dialog for an Activity and reports its foreground handler type.
 */
package unnamed;

import android.app.Activity;

public interface DialogProvider extends ForegroundNotificationProvider {
    DialogHolder provideDialog(Activity activity, AppComponents appComponents);
}
