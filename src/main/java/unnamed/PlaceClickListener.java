/*
 * Opens the place details route for the tapped place, using the navigator of the presenter held by
 * the shared info block.
 */
package unnamed;

import android.view.View;

import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.plugin.family_link.ui.views.LocationNotificationInfoBlock;

final class PlaceClickListener implements View.OnClickListener {
    private final LocationNotificationInfoBlock infoBlock;
    private final FamilyLinkPlace place;

    @Override
    public final void onClick(final View view) {
        LocationNotificationInfoBlock infoBlock = this.infoBlock;
        FamilyLinkPlace place = this.place;
        NotificationPlacesPresenter presenter = infoBlock.presenter;
        MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_manage_notifications_tap_add_location);
        // createPlaceBundle always gets true here, whereas PlaceDetailsPresenter passes its own
        // fromNotifications flag when editing a place.
        final boolean contactSending = true;
        presenter.navigator.navigate(NavigationRequest.forRouteWithExtras("family_link/place_details",
                FamilyLinkCardProvider.createPlaceBundle(contactSending, place)));
    }

    PlaceClickListener(LocationNotificationInfoBlock infoBlock, FamilyLinkPlace place) {
        this.infoBlock = infoBlock;
        this.place = place;
    }
}
