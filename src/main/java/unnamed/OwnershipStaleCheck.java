/*
 * Reports the stored ownership response as stale only when the provided condition is met and the
 * response is missing or old.
 */
package unnamed;

import com.gm.gemini.model.VehicleOwnershipResponse;
import javax.inject.Provider;

/**
 * Determines if the stored vehicle ownership response is missing or at least 90 days old.
 */
public final class OwnershipStaleCheck {
    private final Provider<DiagnosticsEntitlementCondition> loginStateProvider;
    private final AccountManager vehicleRepository;

    public OwnershipStaleCheck(Provider<DiagnosticsEntitlementCondition> loginStateProvider, AccountManager vehicleRepository) {
        this.loginStateProvider = loginStateProvider;
        this.vehicleRepository = vehicleRepository;
    }

    public final boolean isStale() {
        // The condition is fetched from the provider on every call before it is checked.
        DiagnosticsEntitlementCondition condition = this.loginStateProvider.get();
        if (condition.isMet()) {
            VehicleOwnershipResponse vehicles = this.vehicleRepository.getVehicleOwnershipResponse();
            // 7776000000 ms equals 90 days (90 × 24 × 3600 × 1000); because the test is >=, a
            // response exactly 90 days old counts as stale.
            if (vehicles == null || DateParser.now().millis - vehicles.getTimestamp() >= 7776000000L) {
                return true;
            }
        }
        return false;
    }
}
