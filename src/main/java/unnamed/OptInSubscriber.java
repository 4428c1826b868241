/*
 * Completes the opt-in Completable when the VehicleTokenState event is valid and fails it
 * otherwise; either way it then leaves the bus.
 */
package unnamed;

public class OptInSubscriber extends ActionSubscriber {
    public OptInSubscriber(SetGuard eventBus) {
        super(eventBus);
    }

    public void onEventMainThread(VehicleTokenState message) {
        if (message.valid) {
            this.observer.onCompleted();
        } else {
            this.observer.onError(new Exception());
        }
        this.eventBus.removeIfPresent(this);
    }
}
