/*
 * Completes the delete-contact Completable when a DeleteContactResult arrives, then removes itself
 * from the event bus.
 */
package unnamed;

public class DeleteContactSubscriber extends ActionSubscriber {
    protected DeleteContactSubscriber(SetGuard eventBus) {
        super(eventBus);
    }

    public void onEventMainThread(DeleteContactTask.DeleteContactResult event) {
        this.observer.onCompleted();
        this.eventBus.removeIfPresent(this);
    }
}
