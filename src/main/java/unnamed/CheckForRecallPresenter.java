package unnamed;

/**
 * Presenter of the check-for-recall button on the Bluetooth key pass screens.
 */
public class CheckForRecallPresenter extends RecallCheckPresenter {

    public CheckForRecallPresenter(Navigator router, RecallAvailabilityCondition availabilityCondition, RegionResolver regionProvider) {
        super(router, availabilityCondition, regionProvider);
    }
}
