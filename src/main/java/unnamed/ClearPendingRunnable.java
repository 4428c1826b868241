package unnamed;

/**
 * Takes the please-wait indicator away once nothing is pending. It runs through
 * runOnUiThreadIfActive.
 */
final class ClearPendingRunnable implements Runnable {
    private final NavFragment navFragment;

    ClearPendingRunnable(NavFragment navFragment) {
        this.navFragment = navFragment;
    }

    @Override
    public final void run() {
        this.navFragment.navBar.hideProgress();
    }
}
