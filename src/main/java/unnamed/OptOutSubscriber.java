/*
 * Completes the opt-out Completable on any ActionEvent, whatever it holds, then leaves the event
 * bus.
 */
package unnamed;

public class OptOutSubscriber extends ActionSubscriber {
    public OptOutSubscriber(SetGuard eventBus) {
        super(eventBus);
    }

    public void onEventMainThread(ActionEvent event) {
        this.observer.onCompleted();
        this.eventBus.removeIfPresent(this);
    }
}
