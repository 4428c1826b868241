/*
 * Handles the cancel and the done or save actions of the location details screen. When location
 * sharing is active and the view has contacts, it sends a place's notification settings through
 * placeRepository, shows loading meanwhile, and pops back to ManageNotificationsFragment on
 * success. Its fields are package visible so helper actions such as ShowLoadingAction2,
 * SavePlaceCallable and OptInContinueListener can reach them. view must be set before either click
 * handler runs.
 */
package unnamed;

import com.gm.gemini.model.FamilyLinkPlace;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public final class LocationDetailsPresenter {
    private LocationSharingStatus featureFlags;
    CompositeSubscription subscriptions = new CompositeSubscription();
    SubscriberService vehicleNotifier;
    Navigator navigator;
    FamilyLinkCommands placeRepository;
    NavBar loader;
    LocationDetailsView view;


    public LocationDetailsPresenter(final SubscriberService vehicleUpdater, Navigator navigator,
                                    final FamilyLinkCommands localPlaceRepository, NavBar loader, LocationSharingStatus featureFlags) {
        this.vehicleNotifier = vehicleUpdater;
        this.navigator = navigator;
        this.placeRepository = localPlaceRepository;
        this.loader = loader;
        this.featureFlags = featureFlags;
    }

    public final void onCancelClicked() {
        MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_location_details_tap_cancel);
        // The discard prompt appears only when there are both changes and contacts. Otherwise
        // cancel leaves at once, and any edits are dropped.
        if ((this.view.hasChanges()) && (this.view.hasContacts())) {
            this.view.showDiscardPrompt();
            return;
        }
        navigateBack();
    }

    public final void onDoneOrSaveClicked(final FamilyLinkPlace location, FamilyLinkMetadata vehicleNotification, final int removeMenu) {
        // The analytics event follows the label of the tapped button. Other labels track nothing
        // but are still handled below.
        if (removeMenu == R.string.global_label_done) {
            MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_location_details_tap_done);
        } else if (removeMenu == R.string.global_button_save) {
            MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_location_details_tap_save);
        }
        // Nothing happens unless the place has a non-empty uid and the settings carry both a
        // non-empty vehicle nickname and a contact list. vehicleNotification itself must not be
        // null, since it is read here.
        if ((location != null
                && StringUtil.isNotEmpty(location.getUid()))
                && (StringUtil.isNotEmpty(vehicleNotification.vehicleNickname) && (vehicleNotification.contactIds != null))) {
            if (this.featureFlags.isLocationSharingActive() && view.hasContacts()) {
                this.subscriptions.add(this.placeRepository.updateLocationNotification(location.getUid(), vehicleNotification).
                        doOnSubscribe(new ShowLoadingAction2(this)).
                        doOnTerminate((Action0) this.loader::hideLoading).
                        subscribe(this::navigateBack, new IgnoreResultAction(this)));
                return;
            }

            if (!vehicleNotification.contactIds.isEmpty()) {
                this.view.showEmptyContactsWarning();
                return;

            } else if (removeMenu == R.string.global_label_done) {
                navigateBack();
            }
        }
    }

    final void navigateBack() {
        this.navigator.popBackStackTo(ManageNotificationsFragment.class.getName());
    }

    public interface LocationDetailsView {
        public abstract void showDiscardPrompt();

        public abstract void showEmptyContactsWarning();

        public abstract void showError();

        public abstract boolean hasContacts();

        public abstract boolean hasChanges();

        public abstract void hideLoading();
    }
}
