/*
 * Turns OnStarSubscribedCondition into this step's result: success when it is met, failure
 * otherwise.
 */
package unnamed;

public final class ConnectivityCheckCommand extends BaseSyncTask {
    private final OnStarSubscribedCondition connectivity;

    public ConnectivityCheckCommand(OnStarSubscribedCondition onStarSubscribedCondition) {
        this.connectivity = onStarSubscribedCondition;
    }

    @Override
    public final void execute() {
        if (this.connectivity.isMet()) {
            reportSuccess();
        } else {
            reportFailure();
        }
    }
}
