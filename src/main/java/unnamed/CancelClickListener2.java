/*
 * Dialog click callback that, whichever button it is attached to, tells the data usage presenter
 * the user confirmed discarding unsaved changes.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener2 implements DialogInterface.OnClickListener {
    private final WifiDataNotificationsFragment fragment;

    CancelClickListener2(WifiDataNotificationsFragment wifiDataNotificationsFragment) {
        this.fragment = wifiDataNotificationsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.presenter.onDiscardConfirmed();
    }
}
