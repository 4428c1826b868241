/*
 * An rx Subscriber that forwards each of onNext, onCompleted and onError straight to the delegate
 * as it arrives, adding no handling of its own; the owner is held alongside it.
 */
package unnamed;

import rx.Subscriber;

/**
 * Hands the radio auth token request's outcome to the caller's subscriber unchanged.
 */
final class RadioTokenSubscriber extends Subscriber<Object> {
    final AuthManagerImpl owner;
    final Subscriber delegate;

    RadioTokenSubscriber(AuthManagerImpl owner, Subscriber delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onNext(Object token) {
        this.delegate.onNext(token);
    }

    @Override
    public final void onCompleted() {
        this.delegate.onCompleted();
    }

    @Override
    public final void onError(Throwable throwable) {
        this.delegate.onError(throwable);
    }
}
