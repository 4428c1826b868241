/*
 * Holds, in final package-visible fields, the account manager, vehicle service launcher,
 * subscription pair, navigator, event bus, string resolver and charge settings that vehicle
 * selection works with; the constructor only stores them and adds no other behavior.
 */
package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Presenter of the garage's vehicle selection: the account's vehicles, which one is selected and
 * the switch to another.
 */
public final class VehicleSelectionPresenter {
    /**
     * Each field is set once in the constructor and never reassigned, though the objects it points
     * to may still change.
     */
    final AccountManager dataSource;
    final VehicleServiceLauncher vehicleService;
    final SubscriptionAccountPair subscriptionAccountPair;
    final Navigator router;
    final EventBus eventBus;
    final StringResolver resources;
    final ChargeSettingsBundle themeResolver;

    public VehicleSelectionPresenter(AccountManager dataSource, VehicleServiceLauncher vehicleService,
                                     SubscriptionAccountPair subscriptionAccountPair, Navigator router, EventBus eventBus,
                                     StringResolver resources, ChargeSettingsBundle themeResolver) {
        this.dataSource = dataSource;
        this.vehicleService = vehicleService;
        this.subscriptionAccountPair = subscriptionAccountPair;
        this.router = router;
        this.eventBus = eventBus;
        this.resources = resources;
        this.themeResolver = themeResolver;
    }
}
