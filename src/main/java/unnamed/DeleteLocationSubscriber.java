/*
 * Completes the delete-location Completable when a DeleteBoundaryResult arrives, then removes
 * itself from the event bus.
 */
package unnamed;

public class DeleteLocationSubscriber extends ActionSubscriber {
    protected DeleteLocationSubscriber(SetGuard eventBus) {
        super(eventBus);
    }

    public void onEventMainThread(DeleteBoundaryTask.DeleteBoundaryResult event) {
        this.observer.onCompleted();
        this.eventBus.removeIfPresent(this);
    }
}
