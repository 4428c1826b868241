package unnamed;

import rx.Subscription;

/**
 * A running subscription to a stream, which its holder can cancel.
 */
public interface StreamSubscription extends Subscription {
}
