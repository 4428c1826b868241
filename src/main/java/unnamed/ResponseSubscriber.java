/*
 * Rx subscriber that posts each emitted item to EventBus as a DataResponse; completion and errors
 * are ignored, and a non-DataResponse item throws ClassCastException.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import rx.Subscriber;

public final class ResponseSubscriber extends Subscriber {
    private final EventBus eventBus;

    public ResponseSubscriber(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
        eventBus.post((DataResponse) obj);
    }
}
