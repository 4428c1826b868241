/*
 * Holds the four collaborators the recall card and its click listener use;
 * RecallComponentImpl.injectCard builds one per call.
 */
package unnamed;

public final class RecallDependencies {
    /**
     * Fields are package-private and read directly by the card and the click listener.
     */
    final Navigator router;
    final RecallAvailabilityCondition recallEntitlement;
    final RegionResolver regionChecker;
    final FeatureGate2 authManager;

    public RecallDependencies(Navigator router,
                              RecallAvailabilityCondition recallEntitlement,
                              RegionResolver regionChecker,
                              FeatureGate2 authManager) {
        this.router = router;
        this.recallEntitlement = recallEntitlement;
        this.regionChecker = regionChecker;
        this.authManager = authManager;
    }
}
