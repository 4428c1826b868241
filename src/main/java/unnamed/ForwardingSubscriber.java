/*
 * Passes each item, completion and error straight to the delegate. Each item is cast to String
 * first, so a non-String item throws ClassCastException before the delegate sees it.
 */
package unnamed;

import rx.Subscriber;

final class ForwardingSubscriber extends Subscriber
{
    final AuthManagerImpl owner;
    final Subscriber delegate;

    ForwardingSubscriber(AuthManagerImpl authmgrimpl, Subscriber base)
    {
        owner = authmgrimpl;
        delegate = base;
    }

    @Override
    public final void onNext(Object obj)
    {
        String s = (String)obj;
        delegate.onNext(s);
    }

    @Override
    public final void onCompleted()
    {
        delegate.onCompleted();
    }

    @Override
    public final void onError(Throwable throwable)
    {
        delegate.onError(throwable);
    }
}
