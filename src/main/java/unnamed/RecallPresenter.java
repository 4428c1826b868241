package unnamed;

/**
 * Presenter of the check-for-recall button on the vehicle screens.
 */
public class RecallPresenter extends RecallCheckPresenter {

    public RecallPresenter(Navigator router, RecallAvailabilityCondition availabilityCondition, RegionResolver regionProvider) {
        super(router, availabilityCondition, regionProvider);
    }
}
