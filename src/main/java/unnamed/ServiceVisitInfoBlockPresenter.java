package unnamed;

import com.gm.gmoc.service_visit.model.ServiceVisitListResponse;
import com.gm.gmoc.service_visit.model.ServiceVisitResponse;

import de.greenrobot.event.EventBus;

/**
 * Presenter of the service visit info block: the visit comes from the shared service visit
 * manager, the helper and util read and format it, and the notification status manager reports
 * the delivery of the visit's pushes. The latest visit of the current vehicle is read when the
 * view attaches and again on each service visit push while it is attached.
 */
public class ServiceVisitInfoBlockPresenter implements ServiceVisitListCallback {
    final ServiceVisitManager visitManager;
    final ServiceVisitHelper visitHelper;
    final ServiceVisitUtil visitUtil;
    final NotificationStatusManager notificationStatusManager;
    final EventBus eventBus;
    private View view;
    private ServiceVisitResponse visit;

    /** Shows the latest visit, or that there is none. */
    public interface View {
        void showVisit(ServiceVisitResponse visit);

        void showNoVisit();
    }

    public ServiceVisitInfoBlockPresenter(ServiceVisitManager visitManager, ServiceVisitHelper visitHelper, ServiceVisitUtil visitUtil,
            NotificationStatusManager notificationStatusManager, EventBus eventBus) {
        this.visitManager = visitManager;
        this.visitHelper = visitHelper;
        this.visitUtil = visitUtil;
        this.notificationStatusManager = notificationStatusManager;
        this.eventBus = eventBus;
    }

    public final void attachView(View view) {
        this.view = view;
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        loadVisit();
    }

    public final void detachView() {
        eventBus.unregister(this);
        this.view = null;
    }

    /** Without an account or a vehicle there is no visit to read. */
    final void loadVisit() {
        String customerId = visitHelper.getCustomerId();
        String vin = visitHelper.getVin();
        if (customerId == null || vin.isEmpty()) {
            view.showNoVisit();
            return;
        }
        visitManager.requestServiceVisits(customerId, vin, this);
        visitManager.runCommand();
    }

    /** A service visit's status changed: its delivery is reported and the visit is read again. */
    public final void onEventMainThread(ServiceVisitPushResult event) {
        if (event.response != null) {
            notificationStatusManager.notificationId = event.response.getNotificationId();
            notificationStatusManager.executor.execute(new NotificationStatusRunnable(notificationStatusManager, notificationStatusManager));
        }
        if (view != null) {
            loadVisit();
        }
    }

    @Override
    public final void onResponse(ServiceVisitListResponse response) {
        visit = ServiceVisitUtil.latestVisit(response);
    }

    @Override
    public final void onStarted() {
        if (view == null) {
            return;
        }
        if (visit == null) {
            view.showNoVisit();
        } else {
            view.showVisit(visit);
        }
    }

    @Override
    public final void onFailure() {
        visit = null;
        onStarted();
    }

    @Override
    public final void onNotFound() {
        visit = null;
        onStarted();
    }
}
