/*
 * Handles the outcome of the push registration that PushRegistrationTask started, reading owner,
 * username and notification id from that task. On completion it stores the username and
 * notification-id pair when the owner's gate is met, and otherwise calls setDemoMode(true). An
 * error carrying the one recognized server code takes that same path. Any other error calls
 * setDemoMode(false), including a ServerResponseException with no error object.
 */
package unnamed;

import rx.Subscriber;

final class PushRegistrationCallback extends Subscriber
{
    final PushRegistrationTask parent;
    
    PushRegistrationCallback(PushRegistrationTask pushreg)
    {
        parent = pushreg;
    }

    @Override
    public final void onCompleted()
    {
        if (parent.owner.networkMonitor.isMet())
        {
            parent.owner.accountRepository.storePair(parent.username, parent.notificationId);
        }
        else
        {
            parent.owner.accountRepository.setDemoMode(true);
        }
    }

    @Override
    public final void onError(Throwable throwable)
    {
        // "ONS-302" is handled like a successful registration
        if (!(throwable instanceof ServerResponseException) || 
                ((ServerResponseException)throwable).getResponse().error == null ||
                !((ServerResponseException)throwable).getResponse().error.code.equalsIgnoreCase("ONS-302"))
        {
            parent.owner.accountRepository.setDemoMode(false);
        }
        else if (parent.owner.networkMonitor.isMet())
        {
            parent.owner.accountRepository.storePair(parent.username, parent.notificationId);
        }
        else
        {
            parent.owner.accountRepository.setDemoMode(true);
        }
    }

    @Override
    public final void onNext(Object obj)
    {
    }
}
