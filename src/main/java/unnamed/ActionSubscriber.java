/*
 * Base OnSubscribe for the Family Link commands. subscribe keeps the caller's
 * CompletableSubscriber in observer and puts this object on eventBus, and subclasses add handlers
 * for their own result events. An EnrollmentResponse.Event always ends in onError, checking
 * errorResponse before failureResponse, and the subscriber then leaves the bus.
 */
package unnamed;

import rx.Completable;
import rx.CompletableSubscriber;

/**
 * Registers on the event bus when subscribed and reports the result event to the subscriber.
 */
public class ActionSubscriber implements Completable.OnSubscribe {
    /**
     * Set on each subscribe, so after repeated subscriptions the handlers only see the latest
     * subscriber.
     */
    CompletableSubscriber observer;
    final SetGuard eventBus;

    @Override
    public void call(CompletableSubscriber o) {
        subscribe((CompletableSubscriber) o);
    }

    public void subscribe(CompletableSubscriber observer) {
        this.observer = observer;
        eventBus.addIfAbsent(this);
    }

    public void onEventMainThread(EnrollmentResponse.Event event) {
        if (event.errorResponse != null) {
            this.observer.onError(new ErrorResponseException(event.errorResponse));
        } else if (event.failureResponse != null) {
            this.observer.onError(new FailureResponseException(event.failureResponse));
        } else {
            this.observer.onError(new Exception());
        }
        this.eventBus.removeIfPresent(this);
    }

    public ActionSubscriber(SetGuard eventBus) {
        this.eventBus = eventBus;
    }
}
