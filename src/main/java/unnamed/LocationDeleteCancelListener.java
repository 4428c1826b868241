/*
 * Handles the cancel button of the place delete prompt by recording the cancel analytics event
 * through PlaceDetailsPresenter.trackDeleteCancel. Nothing else changes.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.plugin.family_link.ui.views.LocationAddressInfoBlock;

public final class LocationDeleteCancelListener implements DialogInterface.OnClickListener {
    private final LocationAddressInfoBlock infoBlock;

    public LocationDeleteCancelListener(LocationAddressInfoBlock slideView) {
        this.infoBlock = slideView;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        PlaceDetailsPresenter.trackDeleteCancel();
    }
}
