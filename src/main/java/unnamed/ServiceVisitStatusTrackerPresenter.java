package unnamed;

import com.gm.gmoc.service_visit.model.ServiceVisitResponse;

/**
 * Presenter of the service visit status tracker: the visits come from the shared service visit
 * manager, and the helper and util read and format them. It shows when the visit began and its
 * current tracking status with the time it was set.
 */
public class ServiceVisitStatusTrackerPresenter {
    final ServiceVisitManager visitManager;
    final ServiceVisitHelper visitHelper;
    final ServiceVisitUtil visitUtil;

    /** The tracker's two steps: the check-in time and the current status. */
    public interface View {
        void showCheckedIn(String date);

        void showStatus(String status);
    }

    public ServiceVisitStatusTrackerPresenter(ServiceVisitManager visitManager, ServiceVisitHelper visitHelper, ServiceVisitUtil visitUtil) {
        this.visitManager = visitManager;
        this.visitHelper = visitHelper;
        this.visitUtil = visitUtil;
    }

    /** The status is the message, a space and its date, as on the service landing. */
    public final void showVisit(ServiceVisitResponse visit, View view) {
        view.showCheckedIn(visitHelper.formatDate(visit.createdDateTime));
        ServiceVisitResponse.TrackingStatus tracking = visit.trackingStatus;
        view.showStatus(tracking == null ? ""
                : (StringUtils3.nullToEmpty(tracking.message) + " " + visitHelper.formatDate(tracking.timestamp)).trim());
    }
}
