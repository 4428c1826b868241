package unnamed;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * A stream of events built on an RxJava Observable: created from the code that emits the events,
 * transformed by operators, and subscribed to.
 *
 * @param <T> the type of the events
 */
public final class EventStream<T> {
    private final Observable<T> observable;

    private EventStream(Observable<T> observable) {
        this.observable = observable;
    }

    /**
     * The emitting code runs anew for each subscriber.
     */
    public static <T> EventStream<T> create(Observable.OnSubscribe<T> onSubscribe) {
        return new EventStream<>(Observable.create(onSubscribe));
    }

    public <R> EventStream<R> lift(Observable.Operator<? extends R, ? super T> operator) {
        return new EventStream<R>(observable.lift(operator));
    }

    /**
     * Starts the stream for the subscriber; unsubscribing the result stops it.
     */
    public static <T> Subscription subscribe(Subscriber<? super T> subscriber, EventStream<T> stream) {
        return stream.observable.subscribe(subscriber);
    }
}
