package unnamed;

import com.gm.onstar.remote.offers.sdk.api.model.EmbeddedList;
import com.gm.onstar.remote.offers.sdk.api.model.Offer;

/**
 * The offers the service holds for a vehicle.
 */
public class Offers extends EmbeddedList<Offer> {
}
