/*
 * Lists the stored places as rows on a NotificationPlacesView and handles the buttons added below
 * them. showPlaces records how many places exist, and infoBlockButtonClicked uses that count to
 * allow or block adding one more. The opt-out button appears only while location sharing is
 * active. placeRepository, loader and navigator are package visible for the opt-out listeners and
 * PlaceClickListener.
 */
package unnamed;

import android.os.Bundle;

import com.gm.gemini.model.FamilyLinkPlace;

import java.util.List;

public final class NotificationPlacesPresenter
        implements InfoBlockButtonIndexListener
{
    final FamilyLinkCommands placeRepository;
    private static final int optOutButtonLabel = R.string.vehicle_locate_opt_out_opt_out_button;
    private static final int addLocationLabel = R.string.vehicle_locate_manage_notifications_info_block_add_location;
    public NotificationPlacesPresenter.NotificationPlacesView view;
    private final AccountManager placeStore;
    final Navigator navigator;
    /**
     * Size of the place list at the last showPlaces call. It is 0 until then, so adding a place is
     * allowed before any list has been shown.
     */
    private int placeCount;
    final NavBar loader;
    private final LocationSharingStatus featureFlags;

    public NotificationPlacesPresenter(final AccountManager dataStore,
                                       final FamilyLinkCommands placeRepository, NavBar loader, Navigator navigator, LocationSharingStatus featureFlags) {
        this.placeRepository = placeRepository;
        this.loader = loader;
        this.navigator = navigator;
        this.placeStore = dataStore;
        this.featureFlags = featureFlags;
    }

    public final void showPlaces() {
        // Without a view, the call returns before reading places, so placeCount stays unchanged.
        if (this.view == null) { return; }
        List<? extends FamilyLinkPlace> places = this.placeStore.getPlaces();
        this.placeCount = places.size();
        this.view.clearPlaces();
        for (Object place : places) {
                this.view.addPlaceRow((FamilyLinkPlace) place);
            }
        // On every call the add button is placed after the rows, and the opt-out button, when
        // present, after that.
        this.view.addActionButton(addLocationLabel);
        if (this.featureFlags.isLocationSharingActive()) {
            this.view.addActionButton(optOutButtonLabel);
        }
    }

    @Override
    public final void infoBlockButtonClicked(final int removeMenu) {
        if (removeMenu == addLocationLabel) {
            // Up to ten places are allowed. With 9 stored the choose location route opens; with 10
            // the max locations prompt shows instead.
            if (this.placeCount < 10){
                final Bundle bundle = new Bundle();
                // Passes the manage notifications route under calling_fragment_key along with the
                // navigation request.
                bundle.putString("calling_fragment_key", "family_link/manage_notifications");
                this.navigator.navigate(NavigationRequest.forRouteWithExtras("family_link/choose_location", bundle));
                return;
            }
            MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_manage_notifications_max_locations_prompt_load);
            this.view.showMaxLocationsPrompt();
            return;
            }
        else if (removeMenu == optOutButtonLabel) {
            MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_manage_notifications_tap_opt_out);
            // Only the opt-out prompt is shown here. The request itself is sent by
            // OptOutConfirmListener when the user confirms.
            this.view.showOptOutPrompt(R.string.vehicle_locate_opt_out_prompt_title, R.string.vehicle_locate_opt_out_prompt_description, R.string.global_dialog_cancel, R.string.vehicle_locate_opt_out_prompt_button);
            return;
        }
    }

    public static void logOptOutCancel() {
        MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_opt_out_prompt_tap_cancel);
    }

    public interface NotificationPlacesView {
        public abstract void addActionButton(int nameResId);

        public abstract void addPlaceRow(FamilyLinkPlace item);

        public abstract void clearPlaces();

        public abstract void showMaxLocationsPrompt();

        public abstract void showOptOutPrompt(int titleResID, int bodyResID, int negativeButtonResID, int positiveButtonResID);
    }
}
