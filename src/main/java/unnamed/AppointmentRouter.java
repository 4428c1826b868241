/*
 * Decides which screen a DealerRequest opens: the scheduling screen, the dealer locator or the
 * appointments list. The request field must be set before onRequest or navigate runs, because
 * navigate reads it instead of taking a parameter. Offer and coupon-code extras are copied through
 * the NavigationRequest2 helpers, and dealer identifiers are added only when the request carries
 * its own dealer.
 */
package unnamed;

import android.os.Bundle;

import com.gm.gmoc.dealer.Dealer;
import javax.inject.Provider;

public final class AppointmentRouter {
    final OwnerCenterCondition featureFlags;
    final Provider<FlowCompletion> flowProvider;
    final AccountManager accountStore;
    /**
     * Set by the caller before navigate or onRequest runs; navigate reads it several times.
     */
    DealerRequest request;
    final RegionCardEligibility vehicleSession;
    private final CountryFormLookup countryLookup;
    private final Navigator navigator;
    private final FavoriteDealers dealerManager;

    public AppointmentRouter(AccountManager settingsManager, FavoriteDealers dealerManager, Navigator navigator, OwnerCenterCondition ownerCenterCondition, CountryFormLookup formUrlLookup, Provider<FlowCompletion> flowManagerProvider, RegionCardEligibility regionCardEligibility) {
        this.accountStore = settingsManager;
        this.dealerManager = dealerManager;
        this.navigator = navigator;
        this.featureFlags = ownerCenterCondition;
        this.countryLookup = formUrlLookup;
        this.flowProvider = flowManagerProvider;
        this.vehicleSession = regionCardEligibility;
    }

    final void onRequest(DealerRequest request) {
        // Only the type "requestAppointment" goes through navigate; every other type, including a
        // null one, opens the appointments list, since equals is called on the literal.
        if ("requestAppointment".equals(request.type)) {
            navigate();
        } else {
            this.navigator.navigateTo("service-appointments/show");
        }
    }

    final void navigate() {
        // Without its own dealer, the request needs a usable favorite: the preferred dealer must
        // pass hasValidBac or hasValidCadc. If none does and the country lookup has no form
        // either, the locator opens. Example: favorites exist, the preferred one fails both checks
        // and isAvailable is false, so dealer-locate/show is dispatched.
        if (!this.request.hasDealer()) {
            boolean hasValidDealer = this.dealerManager.hasDealers();
            if (hasValidDealer) {
                Dealer favorite = this.dealerManager.getPreferredDealer();
                hasValidDealer = this.dealerManager.hasValidBac(favorite) || this.dealerManager.hasValidCadc(favorite);
            }
            if (!(hasValidDealer || this.countryLookup.isAvailable())) {
                // No usable dealer yet: let the user pick one first
                NavigationRequest2 locatorRequest = new NavigationRequest2(this.navigator);
                locatorRequest.screenName = "dealer-locate/show";
                Bundle extras = new Bundle();
                NavigationRequest2.putOffer(this.request, extras);
                NavigationRequest2.putCouponCodes(this.request, extras);
                // An empty bundle is left off, so the request carries null extras instead of an
                // empty Bundle.
                if (extras.size() > 0) {
                    locatorRequest.extras = extras;
                }
                locatorRequest.dispatch();
                return;
            }
        }
        NavigationRequest2 appointmentRequest = new NavigationRequest2(this.navigator);
        appointmentRequest.screenName = "scheduleService/show";
        Bundle extras = new Bundle();
        // A request with its own dealer skips the favorite checks and passes that dealer's bac,
        // cadc and country code.
        if (this.request.hasDealer()) {
            Dealer dealer = this.request.dealer;
            extras.putString("dealer_bac", dealer.getBac());
            extras.putString("dealer_cadc", dealer.getCadc());
            extras.putString("country_code", dealer.getCountryCode());
        }
        NavigationRequest2.putOffer(this.request, extras);
        NavigationRequest2.putCouponCodes(this.request, extras);
        if (extras.size() > 0) {
            appointmentRequest.extras = extras;
        }
        appointmentRequest.dispatch();
    }
}
