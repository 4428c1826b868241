package unnamed;

/**
 * Presenter of the check-for-recall button on the service visit and owner manual screens.
 */
public class RecallButtonPresenter extends RecallCheckPresenter {

    public RecallButtonPresenter(Navigator router, RecallAvailabilityCondition availabilityCondition, RegionResolver regionProvider) {
        super(router, availabilityCondition, regionProvider);
    }
}
