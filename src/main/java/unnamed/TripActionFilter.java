/*
 * Singleton predicate that accepts trip info entries whose action is start, end, hard brake or
 * hard acceleration. A null action or any other action is rejected.
 */
package unnamed;

import com.gm.gemini.model.SmartDriverTripInfo;
import com.google.common.base.Predicate;

public final class TripActionFilter implements Predicate {
    public static final Predicate INSTANCE = new TripActionFilter();

    private TripActionFilter() {
    }

    @Override
    public final boolean apply(Object obj) {
        // The cast assumes every input is a SmartDriverTripInfo. Action matching is
        // case-sensitive.
        String tripAction = ((SmartDriverTripInfo) obj).getTripAction();
        if (tripAction != null) {
            switch (tripAction) {
                case "TripStart":
                case "TripEnd":
                case "HardBrake":
                case "HardAcceleration":
                    return true;
            }
        }
        return false;
    }
}
