package unnamed;

/**
 * Presenter of the service visit status tracker: the visits come from the shared service visit
 * manager, and the helper and util read and format them.
 */
public class ServiceVisitStatusTrackerPresenter {
    final ServiceVisitManager visitManager;
    final ServiceVisitHelper visitHelper;
    final ServiceVisitUtil visitUtil;

    public ServiceVisitStatusTrackerPresenter(ServiceVisitManager visitManager, ServiceVisitHelper visitHelper, ServiceVisitUtil visitUtil) {
        this.visitManager = visitManager;
        this.visitHelper = visitHelper;
        this.visitUtil = visitUtil;
    }
}
