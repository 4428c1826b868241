/*
 * Decides whether recalls can be shown. Both recall feature flags must be on, and the current
 * vehicle must have a 17-character protected VIN. The user must also be in Region.NA or Region.SA,
 * or in a country europeCountry allows by account locale.
 */
package unnamed;

import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class RecallAvailabilityCondition implements Condition {
    private final RegionResolver regionResolver;
    private final EuropeDriverCountryCondition europeCountry;
    private final LocaleResolver3 localeProvider;
    private final Navigator featureFlags;
    private final Provider<Optional<Vehicle>> vehicleProvider;
    
    public RecallAvailabilityCondition(final RegionResolver regionResolver, final EuropeDriverCountryCondition europeCountry, final LocaleResolver3 localeProvider, final Navigator featureFlags, final Provider<Optional<Vehicle>> vehicleProvider) {
        this.regionResolver = regionResolver;
        this.europeCountry = europeCountry;
        this.localeProvider = localeProvider;
        this.featureFlags = featureFlags;
        this.vehicleProvider = vehicleProvider;
    }
    
    @Override
    public final boolean isMet() {
        // Both flags are required, so turning off either one hides recalls in every region.
        if (this.featureFlags.isEnabled("vehicleRecall/NaSa/show") && this.featureFlags.isEnabled("recall/eu/show")) {
            final Optional<Vehicle> optionalVehicle = this.vehicleProvider.get();
            // The null check comes before length(). A VIN of any other length, such as 16
            // characters, fails.
            if (optionalVehicle.isPresent() && optionalVehicle.get().getVinProtected() != null && optionalVehicle.get().getVinProtected().length() == 17) {
                // The account locale's country is read only when the region is neither NA nor SA,
                // and europeCountry.isAllowed decides on that country regardless of the resolved
                // region.
                if (this.regionResolver.isRegion(Region.NA) || this.regionResolver.isRegion(Region.SA) || this.europeCountry.isAllowed(this.localeProvider.getAccountLocale().getCountry())) {
                    return true;
                }
            }
        }
        return false;
    }
}
