/*
 * Background sync step that refreshes the offer smart alert. execute only asks AuthManager for a
 * token, with this task as the callback, and then reports success. The fetch happens later in
 * onSuccess, which builds a vehicle API client from the application's services and requests offers
 * for the selected vehicle's protected VIN. queue then picks one offer and adds it as an
 * OfferCard. Token cancel or error and fetch errors end silently, leaving the current alert as it
 * was.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;
import com.gm.onstar.remote.offers.sdk.api.model.Offer;

import rx.Subscriber;

/**
 * Fetches the offers of the selected vehicle with a fresh auth token and queues the first valid
 * one, a featured one before any other, as the vehicle's offer alert, unless that offer is the
 * alert shown already.
 */
public final class OfferSync extends BaseSyncTask implements PendingCommand {
    private final AuthManager tokenService;
    private final AccountManager accountManager;
    private final VehicleServiceLauncher launcher;

    public OfferSync(AuthManager tokenService, AccountManager accountManager, VehicleServiceLauncher launcher) {
        this.tokenService = tokenService;
        this.accountManager = accountManager;
        this.launcher = launcher;
    }

    @Override
    public final void execute() {
        Account account = accountManager.getAccount();
        // Without an account key or a selected vehicle, or in stored demo mode, the task still
        // reports success so the sync sequence moves on; it just skips the offer refresh.
        if (account == null || account.getAccountKey() == null || accountManager.getSelectedVehicle() == null
                || DemoMode.getInstance().isStoredDemoMode()) {
            reportSuccess();
            return;
        }
        tokenService.requestToken(account.getAccountKey(), this, false);
        // Success is reported before the token arrives, so the rest of the sync does not wait for
        // the offer fetch, and a later fetch failure never changes this task's outcome.
        reportSuccess();
    }

    @Override
    public final void onSuccess(String authToken) {
        final Vehicle vehicle = accountManager.getSelectedVehicle();
        Object app = launcher.context.getApplicationContext();
        // The application context must implement both interfaces: one supplies the HTTP client and
        // cache, the other the service URL. If either is missing, no offers are fetched.
        if (vehicle == null || !(app instanceof AppComponent2 && app instanceof ServiceCacheHost)) {
            return;
        }
        AppDependencies services = ((ServiceCacheHost) app).getServices();
        // The vehicle is looked up again at token time, so if the selection changed since execute,
        // the offers are fetched for the newly selected vehicle.
        new VehicleApiFactory().create(services.getOkHttpClient(), authToken, ((AppComponent2) app).clientConfig().getServiceUrl(),
                services.getServiceCacheUtil().getCache()).requestOffersRx(vehicle.getVinProtected()).subscribe(new Subscriber<Offers>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Offers offers) {
                queue(offers);
            }
        });
    }

    private void queue(Offers offers) {
        Offer chosen = null;
        for (int i = 0; offers.embedded != null && i < offers.embedded.size(); i++) {
            Offer offer = offers.embedded.get(i);
            // A featured offer replaces a non-featured one, and otherwise the first valid offer
            // wins. For example, with valid offers A (plain), B (featured) and C (featured), A is
            // taken first, B replaces it, and C does not replace B, so B is chosen.
            if (offer != null && offer.isValid() && (chosen == null || offer.isFeatured() && !chosen.isFeatured())) {
                chosen = offer;
            }
        }
        AlertCard shown = accountManager.getPriorityAlert();
        // The card is not re-added when the priority alert is already an OfferCard with the same
        // offer id. A chosen offer with a null id never counts as already shown, so it is queued
        // on every sync.
        if (chosen == null || shown instanceof OfferCard && ((OfferCard) shown).offerInfo != null
                && chosen.id != null && chosen.id.equals(((OfferCard) shown).offerInfo.offerId)) {
            return;
        }
        OfferCard card = new OfferCard();
        card.priority = 3;
        card.offerInfo = new OfferCard.OfferInfo();
        card.offerInfo.offerId = chosen.id;
        card.offerInfo.featured = chosen.isFeatured();
        // The merchant name stays null when the offer has no merchant or the merchant has no data,
        // so the card shows no name instead of failing.
        card.offerInfo.merchantName = chosen.data.merchant != null && chosen.data.merchant.data != null ? chosen.data.merchant.data.name : null;
        card.offerInfo.merchantIcon = chosen.getIconUrl();
        card.offerInfo.offerText = chosen.data.title;
        accountManager.addSmartAlert(card);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError() {
    }

    @Override
    public boolean isNotPrivilegedCommand() {
        return true;
    }
}
