package unnamed;

import rx.Subscriber;

/**
 * Subscriber of an untyped Observable.
 */
public abstract class RetrofitSubscriber extends Subscriber<Object> {
}
