package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Presenter of the accident report's location part: the bus its events arrive on, the snapshot
 * store, the transitions and the map.
 */
public class ReportPresenter {
    final EventBus eventBus;
    final ReportLocationHelper locationHelper;
    final TransitionHelper transitionHelper;
    final ReportMapHelper mapHelper;

    public ReportPresenter(EventBus eventBus, ReportLocationHelper locationHelper, TransitionHelper transitionHelper, ReportMapHelper mapHelper) {
        this.eventBus = eventBus;
        this.locationHelper = locationHelper;
        this.transitionHelper = transitionHelper;
        this.mapHelper = mapHelper;
    }
}
