/*
 * Completes the notification-update Completable when a NotificationUpdateResult arrives, then
 * removes itself from the event bus.
 */
package unnamed;

public class UpdateNotificationSubscriber extends ActionSubscriber {
    public UpdateNotificationSubscriber(SetGuard eventBus) {
        super(eventBus);
    }

    public void onEventMainThread(NotificationUpdateTask.NotificationUpdateResult event) {
        this.observer.onCompleted();
        this.eventBus.removeIfPresent(this);
    }
}
