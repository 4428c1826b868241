/*
 * Stateless singleton passed along with the in-progress indicator; dismissing it calls
 * RegionalInfoFragment.onProgressDismissed, whose body is empty.
 */
package unnamed;

import android.content.DialogInterface;

final class RegionDialogDismissListener implements DialogInterface.OnDismissListener {
    static final DialogInterface.OnDismissListener instance = new RegionDialogDismissListener();

    private RegionDialogDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        RegionalInfoFragment.onProgressDismissed();
    }
}
