/*
 * Receives the result of loading service offers and drives the offers view. Every outcome first
 * hides the loading indicator; an error shows the error state, and a result list is filtered and
 * then either shown or reported empty. The view field must be set before any callback arrives,
 * since each callback dereferences it. The callbacks here use only the view, and the dialog
 * listener uses the navigator.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.gemini.model.Vehicle;
import com.gm.plugin.vehicle_service.model.ServiceOffer;

import java.util.Iterator;
import java.util.List;

public final class ServiceOfferSubscriber extends Subscriber2 {

    public static interface OffersView {

        void hideLoading();

        void openOffer(ServiceOffer offer);

        void showDialog(DialogInterface.OnClickListener onClickListener);

        void showEmpty();

        void showError();

        void showLoading();

        void showOffers(List<ServiceOffer> offers);
    }

    final Navigator navigator;
    final Config vehicleSource;
    /**
     * Not final and not set by the constructor, so the owner assigns it before the offers load
     * reports back.
     */
    OffersView view;
    final OfferRepository offerRepository;
    final ValueSource<Vehicle> vehicleSubject;
    final LoginState offerStore;
    final FavoriteDealers analytics;

    public ServiceOfferSubscriber(Navigator navigator, Config vehicleSource,
            OfferRepository offerRepository, ValueSource<Vehicle> vehicleSubject,
            LoginState offerStore, FavoriteDealers analytics) {
        this.navigator = navigator;
        this.vehicleSource = vehicleSource;
        this.offerRepository = offerRepository;
        this.vehicleSubject = vehicleSubject;
        this.offerStore = offerStore;
        this.analytics = analytics;
    }

    @Override
    public final void onCompleted() {
        view.hideLoading();
    }

    @Override
    public final void onError(Throwable error) {
        view.hideLoading();
        view.showError();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onNext(Object o) {
        // The unchecked cast assumes a modifiable List of offers. iter.remove below changes that
        // list in place, and the same filtered list is handed to showOffers.
        final List<ServiceOffer> offers = (List<ServiceOffer>) o;
        view.hideLoading();

        // Checked before filtering, so an empty result skips the loop.
        if (offers.isEmpty()) {
            view.showEmpty();
            return;
        }

        for (final Iterator<ServiceOffer> iter = offers.iterator(); iter.hasNext();) {
            final ServiceOffer offer = iter.next();
            // Drops null entries and offers whose description and header are both empty according
            // to StringUtils3.isEmpty. An offer with text in only one of the two is kept; for
            // example, an offer with a header but no description stays in the list.
            if (offer == null || (!hasContent(offer.getOfferDescription()) &&
                                  !hasContent(offer.getOfferHeader()))) {
                iter.remove();
            }
        }

        // Checked again because filtering can remove every entry.
        if (offers.isEmpty()) {
            view.showEmpty();
            return;
        }

        view.showOffers(offers);
    }

    private static boolean hasContent(final String string) {
        return !StringUtils3.isEmpty(string);
    }
}
