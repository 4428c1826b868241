/*
 * Completes the get-locations Completable when a FetchBoundariesResult arrives, then removes
 * itself from the event bus.
 */
package unnamed;

public class GetLocationsSubscriber extends ActionSubscriber {
    protected GetLocationsSubscriber(SetGuard eventBus) {
        super(eventBus);
    }

    public void onEventMainThread(FetchBoundariesTask.FetchBoundariesResult event) {
        this.observer.onCompleted();
        this.eventBus.removeIfPresent(this);
    }
}
