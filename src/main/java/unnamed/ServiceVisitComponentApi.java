package unnamed;

import com.gm.plugin.servicevisit.ui.fullscreen.detailview.ServiceVisitDetailDataView;
import com.gm.plugin.servicevisit.ui.fullscreen.statusTracker.ServiceVisitStatusTrackerInfoBlock;

/**
 * The service visit graph: everything of the vehicle graph plus the service visit screens.
 */
public interface ServiceVisitComponentApi extends VehicleComponent2 {

    void inject19(ServiceVisitInfoBlock serviceVisitInfoBlock);

    void inject20(ServiceVisitStatusTrackerInfoBlock serviceVisitStatusTrackerInfoBlock);

    void inject21(ServiceVisitDetailDataView serviceVisitDetailDataView);
}
