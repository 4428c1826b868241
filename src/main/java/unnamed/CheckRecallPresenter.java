package unnamed;

/**
 * Presenter of the check-for-recall button on the app info screens.
 */
public class CheckRecallPresenter extends RecallCheckPresenter {

    public CheckRecallPresenter(Navigator router, RecallAvailabilityCondition availabilityCondition, RegionResolver regionProvider) {
        super(router, availabilityCondition, regionProvider);
    }
}
