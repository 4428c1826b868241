/*
 * Decides what the dealer view shows: a title and icon from the dealer's favorite flags and
 * region, and which action buttons appear. The info block sets the dealer and view fields, and the
 * presenter keeps a mapShown flag of its own. Taps return as the label resource id and lead to
 * scheduling, the map, a phone call or a favorite dialog. After a favorite change, a DealerEvent
 * from the event bus copies the new flags in from the repository, rebuilds the title and buttons,
 * and hides the progress.
 */
package unnamed;

import com.gm.gemini.model.Region;
import com.gm.gmoc.dealer.Dealer;
import de.greenrobot.event.EventBus;

/**
 * Presenter for the preferred dealer info block.
 */
public final class PreferredDealerPresenter implements InfoBlockButtonIndexListener {

    /**
     * These label ids double as button identifiers: updateButtons passes them to the view and
     * infoBlockButtonClicked compares buttonIndex against them.
     */
    private static final int scheduleServiceLabel = R.string.preferred_dealer_label_dashboard_schedule_service;
    private static final int callDealerLabel = R.string.preferred_dealer_label_dashboard_call_dealer;
    private static final int showOnMapLabel = R.string.preferred_dealer_label_button_show_on_map;
    private static final int dealerNameLabel = R.string.preferred_dealer_label_dashboard_dealer_name;
    private static final int preferredSalesSubtitle = R.string.dealer_subtitle_label_preferred_sales;
    private static final int preferredServiceSubtitle = R.string.dealer_subtitle_label_preferred_service;
    private static final int preferredSalesAndServiceSubtitle = R.string.dealer_subtitle_label_preferred_sales_and_service;
    private static final int preferredNoneSubtitle = R.string.dealer_subtitle_label_preferred_none;
    private static final int dealerCardIcon = R.drawable.card_dealer;
    private static final int scheduleServiceIcon = R.drawable.card_schedule_service;
    private static final int makeFavoriteServiceLabel = R.string.dealer_button_make_favorite_service;
    private static final int makeFavoriteSalesLabel = R.string.dealer_button_make_favorite_sales;
    private static final int pleaseWaitText = R.string.global_dynamic_text_please_wait;
    private final IntentHelper phoneDialer;
    private final AccessibilityAnnouncer contentDescriber;
    final FavoriteDealers dealerRepository;
    private final RegionResolver regionChecker;
    private final RegionSupportCondition schedulingEligibility;
    private final ServiceVisitBridge scheduleNavigator;
    private final NavBar progress;
    final EventBus eventBus;
    private final StringResolver resourceUtil;
    private final OwnerCenterCondition featureToggle;
    /**
     * Assigned directly by the info block after construction; every method except the constructor
     * dereferences it.
     */
    DealerView view;
    Dealer dealer;
    /**
     * Once set, the show-on-map button is left out of every rebuild; nothing shown here sets it
     * back to false.
     */
    private boolean mapShown = false;

    public PreferredDealerPresenter(IntentHelper phoneDialer, AccessibilityAnnouncer contentDescriber,
                                    FavoriteDealers dealerRepository, EventBus eventBus, NavBar progress,
                                    StringResolver resourceUtil, OwnerCenterCondition featureToggle, RegionResolver regionChecker,
                                    ServiceVisitBridge scheduleNavigator,
                                    RegionSupportCondition schedulingEligibility) {
        this.phoneDialer = phoneDialer;
        this.contentDescriber = contentDescriber;
        this.dealerRepository = dealerRepository;
        this.eventBus = eventBus;
        this.progress = progress;
        this.resourceUtil = resourceUtil;
        this.featureToggle = featureToggle;
        this.regionChecker = regionChecker;
        this.scheduleNavigator = scheduleNavigator;
        this.schedulingEligibility = schedulingEligibility;
    }

    /**
     * Service favorite gives the service subtitle and schedule icon, raised to the
     * sales-and-service subtitle when sales is also set. Sales only gives the sales subtitle and
     * dealer icon. Neither gives the "none" subtitle in EU and the dealer name label elsewhere,
     * with the dealer icon.
     */
    final void updateTitle() {
        if (dealer.favoriteServiceDealer) {
            view.setDealerTitle(preferredServiceSubtitle);
            view.setDealerIcon(scheduleServiceIcon);
            if (dealer.favoriteSalesDealer) {
                view.setDealerTitle(preferredSalesAndServiceSubtitle);
            }
        } else if (dealer.favoriteSalesDealer) {
            view.setDealerTitle(preferredSalesSubtitle);
            view.setDealerIcon(dealerCardIcon);
        } else {
            if (regionChecker.isRegion(Region.EU)) {
                view.setDealerTitle(preferredNoneSubtitle);
            } else {
                view.setDealerTitle(dealerNameLabel);
            }
            view.setDealerIcon(dealerCardIcon);
        }

    }

    /**
     * Clearing first stops a refresh from appending a second copy of each button.
     */
    final void refreshView() {
        view.clearButtons();
        updateButtons();
    }

    /**
     * All three must hold: the dealer supports the contract, the feature toggle is met, and the
     * region is EU.
     */
    private boolean supportsContract(Dealer.ContractType contract) {
        return dealer.supportsContractType(contract) && featureToggle.isMet() && regionChecker.isRegion(Region.EU);
    }

    /**
     * Greenrobot delivers DealerEvent here on the main thread while the presenter is registered by
     * the info block.
     */
    public void onEventMainThread(DealerEvent event) {
        int type = event.type;
        if (type == DealerEventType.REFRESHED) {
            // Dealers matching by bac pass their flags onto the shared dealer, and the last match
            // wins; with no match the old flags stay. The info block holds the same Dealer object,
            // so it sees the change.
            for (Dealer eachDealer : dealerRepository.getDealers()) {
                if (eachDealer.bac.equals(dealer.bac)) {
                    dealer.favoriteSalesDealer = eachDealer.favoriteSalesDealer;
                    dealer.favoriteServiceDealer = eachDealer.favoriteServiceDealer;
                }
            }
            updateTitle();
            refreshView();
            // Closes the progress opened by showLoading.
            progress.hide();
        } else if (type == DealerEventType.ERROR) {
            view.showServiceError();
            progress.hide();
        }
    }

    final void showLoading() {
        String dialogText = resourceUtil.getString(pleaseWaitText);
        progress.show(dialogText);
    }

    @Override
    public void infoBlockButtonClicked(final int buttonIndex) {
        if (scheduleServiceLabel == buttonIndex) {
            MessengerAnalytics.trackEvent(R.string.analytics_preferred_tap_schedule_service);
            scheduleNavigator.requestAppointment();
        } else if (showOnMapLabel == buttonIndex) {
            MessengerAnalytics.trackEvent(R.string.analytics_preferred_tap_show_map);
            // Set before updateButtons so the rebuilt row leaves out show-on-map.
            mapShown = true;
            view.showMapLayout();
            view.clearButtons();
            updateButtons();
            if (dealerRepository.hasGeolocation(dealer)) {
                double dealerLatitude = dealer.geolocation.latitude;
                double dealerLongitude = dealer.geolocation.longitude;
                view.showMap(dealerLatitude, dealerLongitude);
            }
        } else if (callDealerLabel == buttonIndex) {
            MessengerAnalytics.trackEvent(R.string.analytics_tap_call_dealer);
            // The call button exists only when a phone exists, but the check is repeated here.
            if (dealer.hasPhone()) {
                final String phoneNumber = dealer.getPhone();
                phoneDialer.callNumber(phoneNumber);
            }
        } else if (makeFavoriteServiceLabel == buttonIndex) {
            view.showMakeFavoriteServiceDialog();
        } else if (makeFavoriteSalesLabel == buttonIndex) {
            view.showMakeFavoriteSalesDialog();
        }
    }

    /**
     * Adding order sets the row order. Example: valid bac and scheduling eligible, a phone, a
     * geolocation with the map not yet shown, EU with the toggle met, both contracts supported and
     * only service favorited gives schedule, call, show on map, make favorite sales.
     */
    private void updateButtons() {
        if (dealerRepository.hasValidBac(dealer) && schedulingEligibility.isMet()) {
            view.addButtons(this, scheduleServiceLabel);
        }
        if (dealer.hasPhone()) {
            view.addButtons(this, callDealerLabel);
        }
        if (dealerRepository.hasGeolocation(dealer) && !mapShown) {
            view.addButtons(this, showOnMapLabel);
        }
        if (supportsContract(Dealer.ContractType.SERVICE) && !dealer.favoriteServiceDealer) {
            view.addButtons(this, makeFavoriteServiceLabel);
        }
        if (supportsContract(Dealer.ContractType.SALES) && !dealer.favoriteSalesDealer) {
            view.addButtons(this, makeFavoriteSalesLabel);
        }
    }

    /**
     * The view driven by this presenter.
     */
    public interface DealerView {

        void setDealerName(String dealerName);

        void setDealerPhone(String phone, String phoneToDescribe);

        void setDealerAddress(String address, String addressToDescribe, String city, String cityToDescribe);

        /**
         * The label comes back to the listener as buttonIndex.
         */
        void addButtons(final InfoBlockButtonIndexListener presenter, final int label);

        void clearButtons();

        void showMapLayout();

        void showMap(double latitude, double longitude);

        void setDealerIcon(int resourceId);

        void setDealerTitle(final int resourceId);

        void showMakeFavoriteServiceDialog();

        void showMakeFavoriteSalesDialog();

        void showServiceError();
    }

}
