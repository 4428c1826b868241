/*
 * Callback that shows a dialog on a given Activity; DialogShowerImpl implements it.
 */
package unnamed;

import android.app.Activity;

public interface ActivityDialogShower {
    void showOn(Activity activity);
}
