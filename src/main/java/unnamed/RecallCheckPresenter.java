package unnamed;

/**
 * Presenter of the check-for-recall button: knows where to navigate, whether recalls can be
 * checked, and the region.
 */
public class RecallCheckPresenter {
    final Navigator router;
    final RecallAvailabilityCondition availabilityCondition;
    final RegionResolver regionProvider;

    public RecallCheckPresenter(Navigator router, RecallAvailabilityCondition availabilityCondition, RegionResolver regionProvider) {
        this.router = router;
        this.availabilityCondition = availabilityCondition;
        this.regionProvider = regionProvider;
    }
}
