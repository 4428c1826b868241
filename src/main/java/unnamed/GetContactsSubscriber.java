/*
 * Completes the get-contacts Completable on a FetchVehicleLocateContactsResult. Any
 * EnrollmentResponse.Event instead fails it with a plain Exception, skipping the base class's
 * response checks, and either way the subscriber then leaves the bus.
 */
package unnamed;

public class GetContactsSubscriber extends ActionSubscriber {
    protected GetContactsSubscriber(SetGuard eventBus) {
        super(eventBus);
    }

    @Override
    public void onEventMainThread(EnrollmentResponse.Event event) {
        this.observer.onError(new Exception());
        this.eventBus.removeIfPresent(this);
    }

    public void onEventMainThread(FetchVehicleLocateContactsTask.FetchVehicleLocateContactsResult event) {
        this.observer.onCompleted();
        this.eventBus.removeIfPresent(this);
    }
}
