package unnamed;

import rx.Subscriber;

/**
 * Base of the subscribers that take untyped items from web-service observables.
 */
public abstract class Subscriber2 extends Subscriber<Object> {
}
