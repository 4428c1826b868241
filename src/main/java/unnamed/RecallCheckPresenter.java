package unnamed;

/**
 * Presenter of the check-for-recall button: opens the recall screen when recalls are available.
 */
public class RecallCheckPresenter {
    final Navigator router;
    final RecallAvailabilityCondition availabilityCondition;

    public RecallCheckPresenter(Navigator router, RecallAvailabilityCondition availabilityCondition) {
        this.router = router;
        this.availabilityCondition = availabilityCondition;
    }
}
