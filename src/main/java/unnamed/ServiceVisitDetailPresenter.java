package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Presenter of the service visit details: the visits come from the shared service visit manager,
 * and the helper and util read and format them for the account's region.
 */
public class ServiceVisitDetailPresenter {
    final ServiceVisitUtil visitUtil;
    final ServiceVisitManager visitManager;
    final ServiceVisitHelper visitHelper;
    final EventBus eventBus;
    final RegionResolver regionResolver;

    public ServiceVisitDetailPresenter(ServiceVisitUtil visitUtil, ServiceVisitManager visitManager, ServiceVisitHelper visitHelper,
            EventBus eventBus, RegionResolver regionResolver) {
        this.visitUtil = visitUtil;
        this.visitManager = visitManager;
        this.visitHelper = visitHelper;
        this.eventBus = eventBus;
        this.regionResolver = regionResolver;
    }
}
