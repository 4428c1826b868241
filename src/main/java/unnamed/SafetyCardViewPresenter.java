/*
 * Gives the dashboard card view its own UpgradeChecker and a listener, set by the caller, that
 * receives a subtitle resource id.
 */
package unnamed;

public final class SafetyCardViewPresenter {
    public final UpgradeChecker upgradeChecker;
    public SubtitleListener listener;

    public interface SubtitleListener {
        void setDashboardCardSubTitle(int i);
    }

    public SafetyCardViewPresenter(UpgradeChecker upgradeChecker) {
        this.upgradeChecker = upgradeChecker;
    }
}
