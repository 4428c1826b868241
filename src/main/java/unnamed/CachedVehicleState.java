/*
 * VehicleState subclass that adds a transient set of seen offer ids, which serialization that
 * honours transient skips.
 */
package unnamed;

import com.gm.onstar.remote.offers.sdk.api.model.VehicleState;

import java.util.HashSet;
import java.util.Set;

public final class CachedVehicleState extends VehicleState {
    transient Set<String> seenOfferIds = new HashSet<>();
}
