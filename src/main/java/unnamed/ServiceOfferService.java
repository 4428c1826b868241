package unnamed;

import com.gm.plugin.vehicle_service.model.ServiceOffer;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/**
 * The dealers' service offers: those of one dealer (by BAC) that apply to a vehicle (by VIN).
 */
public interface ServiceOfferService {
    @GET("/ownercenter/v1/dealers/{bac}/serviceoffers")
    Observable<List<ServiceOffer>> getOffers(@Path("bac") String bac, @Query("vin") String vin);
}
