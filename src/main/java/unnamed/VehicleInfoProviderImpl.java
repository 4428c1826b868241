package unnamed;

import com.gm.gemini.model.util.PropulsionTypeHelper;

import de.greenrobot.event.EventBus;

/**
 * Provides the details of the vehicle being edited: the stored vehicle, its reference data and
 * the vehicle sync with the service.
 */
public final class VehicleInfoProviderImpl {
    final EventBus eventBus;
    final AccountManager dataSource;
    final ReferenceData referenceData;
    final VehicleSyncManager vehicleSyncManager;
    final PropulsionTypeHelper propulsionTypeHelper;

    public VehicleInfoProviderImpl(EventBus eventBus, AccountManager dataSource, ReferenceData referenceData,
                                   VehicleSyncManager vehicleSyncManager, PropulsionTypeHelper propulsionTypeHelper) {
        this.eventBus = eventBus;
        this.dataSource = dataSource;
        this.referenceData = referenceData;
        this.vehicleSyncManager = vehicleSyncManager;
        this.propulsionTypeHelper = propulsionTypeHelper;
    }
}
