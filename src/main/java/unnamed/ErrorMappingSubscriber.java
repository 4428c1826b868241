/*
 * A Subscriber that forwards items and completion to a delegate but posts ApiException failures as
 * mapped error objects on the owner's EventBus; the delegate does not see those errors. Any other
 * throwable reaches the delegate's onError unchanged.
 */
package unnamed;

import rx.Subscriber;

final class ErrorMappingSubscriber extends Subscriber
{
    final AuthManagerImpl owner;
    final Subscriber delegate;

    ErrorMappingSubscriber(AuthManagerImpl authmgrimpl, Subscriber base)
    {
        owner = authmgrimpl;
        delegate = base;
    }

    @Override
    public final void onCompleted()
    {
        delegate.onCompleted();
    }

    @Override
    public final void onError(Throwable throwable)
    {
        // API failures are posted as mapped error events instead of being forwarded
        if(throwable instanceof ApiException)
        {
            owner.eventBus.post(ErrorMapper2.mapError((ApiException)throwable));
        }
        else
        {
            delegate.onError(throwable);
        }
    }

    @Override
    public final void onNext(Object obj)
    {
        // Items must be Strings, or this cast throws ClassCastException.
        String s = (String)obj;
        delegate.onNext(s);
    }
}
