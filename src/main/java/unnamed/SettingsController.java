package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Controller of the app settings screen: which settings apply to the current vehicle and account,
 * and where each one leads.
 */
public final class SettingsController {
    final Navigator router;
    final BoltEvCondition boltEvCondition;
    final RemoteLinkHelper remoteLinkHelper;
    final EventBus eventBus;
    final VehicleCommandSupport vehicleCommandSupport;
    final ServiceConditions serviceConditions;
    final FingerprintAuthHelper fingerprintAuthHelper;
    final CouponsOrHotelsCondition couponsOrHotelsCondition;
    final AppSettings devPreferences;

    public SettingsController(Navigator router, BoltEvCondition boltEvCondition, RemoteLinkHelper remoteLinkHelper, EventBus eventBus,
                              VehicleCommandSupport vehicleCommandSupport, ServiceConditions serviceConditions,
                              FingerprintAuthHelper fingerprintAuthHelper, CouponsOrHotelsCondition couponsOrHotelsCondition,
                              AppSettings devPreferences) {
        this.router = router;
        this.boltEvCondition = boltEvCondition;
        this.remoteLinkHelper = remoteLinkHelper;
        this.eventBus = eventBus;
        this.vehicleCommandSupport = vehicleCommandSupport;
        this.serviceConditions = serviceConditions;
        this.fingerprintAuthHelper = fingerprintAuthHelper;
        this.couponsOrHotelsCondition = couponsOrHotelsCondition;
        this.devPreferences = devPreferences;
    }
}
