package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Presenter of the service visit info block: the visit comes from the shared service visit
 * manager, the helper and util read and format it, and the notification status manager reports
 * the visit's notifications.
 */
public class ServiceVisitInfoBlockPresenter {
    final ServiceVisitManager visitManager;
    final ServiceVisitHelper visitHelper;
    final ServiceVisitUtil visitUtil;
    final NotificationStatusManager notificationStatusManager;
    final EventBus eventBus;

    public ServiceVisitInfoBlockPresenter(ServiceVisitManager visitManager, ServiceVisitHelper visitHelper, ServiceVisitUtil visitUtil,
            NotificationStatusManager notificationStatusManager, EventBus eventBus) {
        this.visitManager = visitManager;
        this.visitHelper = visitHelper;
        this.visitUtil = visitUtil;
        this.notificationStatusManager = notificationStatusManager;
        this.eventBus = eventBus;
    }
}
