/*
 * Completes the add or update contact Completable on a ContactUpdateResult, then leaves the event
 * bus.
 */
package unnamed;

public class ContactSubscriber extends ActionSubscriber {
    protected ContactSubscriber(SetGuard eventBus) {
        super(eventBus);
    }

    public void onEventMainThread(ContactUpdateTask.ContactUpdateResult event) {
        this.observer.onCompleted();
        this.eventBus.removeIfPresent(this);
    }
}
