/*
 * Holds what SafetyCardClickListener needs at tap time: the check that picks upsell over plan, and
 * the router.
 */
package unnamed;

public final class SafetyCardDependencies {
    final UpgradeChecker upgradeChecker;
    final Navigator router;

    public SafetyCardDependencies(UpgradeChecker upgradeChecker, Navigator navigator) {
        this.upgradeChecker = upgradeChecker;
        this.router = navigator;
    }
}
