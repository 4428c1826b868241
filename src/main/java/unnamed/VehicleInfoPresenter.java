package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Vehicle reference data (makes, models, years) for the add and edit vehicle screens.
 */
public final class VehicleInfoPresenter {
    public final ReferenceData referenceData;
    public final EventBus eventBus;

    public VehicleInfoPresenter(ReferenceData referenceData, EventBus eventBus) {
        this.referenceData = referenceData;
        this.eventBus = eventBus;
    }
}
