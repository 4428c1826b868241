/*
 * Handles the cancel button of the opt-out prompt by recording its analytics event through
 * NotificationPlacesPresenter.logOptOutCancel. Nothing else changes.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.plugin.family_link.ui.views.LocationNotificationInfoBlock;

public final class OptOutCancelListener implements DialogInterface.OnClickListener {
    private final LocationNotificationInfoBlock infoBlock;

    public OptOutCancelListener(LocationNotificationInfoBlock infoBlock) {
        this.infoBlock = infoBlock;
    }

    @Override
    public final void onClick(DialogInterface view, int id) {
        NotificationPlacesPresenter.logOptOutCancel();
    }
}
