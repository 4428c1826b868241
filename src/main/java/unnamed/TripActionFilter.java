package unnamed;

import com.gm.gemini.model.SmartDriverTripInfo;

/**
 * Keeps only the four actions the timeline handles. A null or other action is rejected. Input must
 * be SmartDriverTripInfo.
 */
public final class TripActionFilter implements fso {
    public static final fso INSTANCE = new TripActionFilter();

    private TripActionFilter() {
    }

    @Override
    public final boolean a(Object obj) {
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
