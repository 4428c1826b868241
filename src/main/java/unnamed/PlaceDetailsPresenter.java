/*
 * Handles the edit and delete buttons of a place details screen. Edit opens the choose location
 * route with the selected place bundled. Delete only asks for confirmation; the delete request
 * itself runs in LocationDeleteConfirmListener, which uses this presenter's repository, loader,
 * navigator and subscriptions. selectedPlace, fromNotifications and view are public and must be
 * set by the caller before a button is tapped.
 */
package unnamed;

import android.os.Bundle;

import com.gm.gemini.model.FamilyLinkPlace;
import rx.subscriptions.CompositeSubscription;

public final class PlaceDetailsPresenter implements InfoBlockButtonIndexListener {
  /**
   * Button labels double as button ids in infoBlockButtonClicked.
   */
  public static final int editLocationLabel = R.string.vehicle_locate_location_details_edit_location;
  public static final int deleteButtonLabel = R.string.global_button_delete;
  final Navigator navigator;
  final FamilyLinkCommands placeRepository;
  public CompositeSubscription subscriptions = new CompositeSubscription();
  final NavBar loader;
  private final StringResolver resourceProvider;
  public boolean fromNotifications;
  public FamilyLinkPlace selectedPlace;
  public PlaceDetailsPresenter.PlaceDetailsView view;

  public PlaceDetailsPresenter(final Navigator mainThreadScheduler, final FamilyLinkCommands rpcApi,
                               final NavBar applicationError, final StringResolver viewModels) {
    this.navigator = mainThreadScheduler;
    this.placeRepository = rpcApi;
    this.loader = applicationError;
    this.resourceProvider = viewModels;
  }

  @Override
  public final void infoBlockButtonClicked(final int removeMenu) {
    if (removeMenu == editLocationLabel) {
      MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_existing_location_details_tap_edit_location);
      final Bundle bundle = FamilyLinkCardProvider.createPlaceBundle(this.fromNotifications, selectedPlace);
      // The bundle from createPlaceBundle gets the place details route added under
      // calling_fragment_key.
      bundle.putString("calling_fragment_key", "family_link/place_details");
      navigator.navigate(NavigationRequest.forRouteWithExtras("family_link/choose_location", bundle));
      return;
    }
    if (removeMenu == deleteButtonLabel) {
      MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_existing_location_details_tap_delete);
      // The title resource is formatted with the place's nickname, or with an empty string when no
      // place is selected. The message resource is used as is.
      view.showDeletePrompt(String.format(this.resourceProvider.getString(R.string.vehicle_locate_location_details_delete_prompt_title), new Object[] {
        selectedPlace != null ? selectedPlace.getNickname() : "" }), this.resourceProvider.getString(R.string.vehicle_locate_location_details_delete_prompt_description));
    }
  }

  /**
   * Called by LocationDeleteCancelListener; it only records the cancel event.
   */
  static void trackDeleteCancel() {
    MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_delete_locations_prompt_tap_cancel);
  }

  public interface PlaceDetailsView {
    void showDeletePrompt(String title, String message);

    void showErrorDialog(int titleResId, int messageResId);

    void showSnackbar(int... messageResIds);

    void setAddress(String address);

    void setNickname(String nickname);

    void dismiss();
  }
}
