/*
 * Met when the region support rule passes and the account manager has a current vehicle. It builds
 * its own RegionSupportCondition from the given parts, using the DefaultEuropeanDriverCondition as
 * the country policy.
 */
package unnamed;

public final class VehicleRegionCondition implements Condition {
    private final RegionSupportCondition regionCondition;
    private final AccountManager serviceRepository;
    
    public VehicleRegionCondition(final DefaultEuropeanDriverCondition countryPolicy, final RegionResolver regionResolver, final LocaleResolver3 localeProvider, final AccountManager serviceRepository) {
        this.regionCondition = new RegionSupportCondition(countryPolicy, regionResolver, localeProvider);
        this.serviceRepository = serviceRepository;
    }
    
    @Override
    public final boolean isMet() {
        // Region is checked first, so the vehicle lookup runs only when the region rule passes.
        return this.regionCondition.isMet() && this.serviceRepository.getCurrentVehicle() != null;
    }
}
