package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of a service recommendations request for one vehicle.
 */
public final class RecommendationsQuery {
    public final Map<String, String> params = new HashMap<>();

    public RecommendationsQuery(String vin) {
        this.params.put("vin", vin);
    }
}
