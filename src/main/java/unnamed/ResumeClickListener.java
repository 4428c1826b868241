/*
 * Dialog click callback for the theft notifications screen; any button it is attached to tells the
 * presenter the user confirmed discarding changes.
 */
package unnamed;

import android.content.DialogInterface;

final class ResumeClickListener implements DialogInterface.OnClickListener {
    private final TheftNotificationsFragment fragment;

    ResumeClickListener(TheftNotificationsFragment theftNotificationsFragment) {
        this.fragment = theftNotificationsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.presenter.onDiscardConfirmed();
    }
}
