package unnamed;

import com.gm.plugin.vehicle_service.model.ServiceOffer;

import java.util.List;

import rx.Observable;

/**
 * Where the service offers of the selected vehicle's dealer come from.
 */
public interface OfferRepository {
    /** The offers of the dealer with the BAC for the vehicle with the VIN. */
    Observable<List<ServiceOffer>> getOffers(String bac, String vin);
}
