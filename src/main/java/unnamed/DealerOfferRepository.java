/*
 * Builds a Retrofit 1 client for the dealer endpoint once, in the constructor, and forwards offer
 * lookups to it.
 */
package unnamed;

import com.gm.plugin.vehicle_service.model.ServiceOffer;

import java.util.List;

import retrofit.RestAdapter;
import rx.Observable;

/**
 * Offer repository over the dealer service at the dealer endpoint.
 */
public final class DealerOfferRepository implements OfferRepository {
    private final ServiceOfferService service;

    public DealerOfferRepository(String dealerEndpoint) {
        // Drops one trailing slash, e.g. "base/" becomes "base", so base and request path join
        // without a double slash.
        this.service = new RestAdapter.Builder()
                .setEndpoint(dealerEndpoint.endsWith("/") ? dealerEndpoint.substring(0, dealerEndpoint.length() - 1) : dealerEndpoint)
                .build()
                .create(ServiceOfferService.class);
    }

    @Override
    public Observable<List<ServiceOffer>> getOffers(String bac, String vin) {
        return service.getOffers(bac, vin);
    }
}
