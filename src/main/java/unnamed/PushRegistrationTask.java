/*
 * The Runnable the worker executes to send a push registration. It builds an AuthService through
 * createApi and calls registerDeviceForPushRx with the client id and request. It then applies the
 * owner's scheduling transformer, bound to the disposables scheduler, and subscribes a
 * PushRegistrationCallback that reads this task's fields.
 */
package unnamed;

import rx.Observable;

final class PushRegistrationTask implements Runnable
{
    final AuthManagerImpl owner;
    final PushRegistrationRequest request;
    final String username;
    final String notificationId;
    PushRegistrationTask(AuthManagerImpl owner, PushRegistrationRequest request, String username, String notificationId)
    {
        this.owner = owner;
        this.request = request;
        this.username = username;
        this.notificationId = notificationId;
    }

    @Override
    public void run()
    {
        Observable observable = owner.createApi().registerDeviceForPushRx(owner.getClientId(), request).compose(owner.observeScheduler.scheduleOn(owner.disposables.getScheduler()));
        observable.subscribe(new PushRegistrationCallback(this));
    }
}
