/*
 * Builds a fixed plugin roster: the constructor hands each plugin and card instance to
 * PluginBase.add in the written order, creating fresh objects each time a PluginList is made.
 */
package unnamed;

import com.gm.plugin.atyourservice.PluginAtYourService;

public final class PluginList extends PluginBase {
    public PluginList() {
        // Adding or dropping a feature means adding or removing its line here; nothing else in
        // this class registers plugins.
        add(new AccidentReportPlugin());
        add(new RouterPlugin());
        add(new PluginAtYourService());
        add(new ComponentInjector());
        add(new CompatibilityPlugin());
        add(new EnergyAssistantCard());
        add(new FinancialDashboardPlugin());
        add(new HfcDashboardPlugin());
        add(new HowToVideosPlugin());
        add(new KeyFobPlugin());
        add(new EventBusProvider());
        add(new SupportPlugin());
        add(new OwnerManualPlugin());
        add(new ParkingComponentFactory());
        add(new PreferredDealerCardController());
        add(new RecallDashboardCard());
        add(new RoadsideDashboardCard());
        add(new ClimatePlugin());
        add(new SafetyCard());
        add(new ServiceVisitPlugin());
        add(new ScheduleServiceCard());
        add(new VehicleServicePlugin());
        add(new ChargingPlugin());
        add(new TraileringDashboardPlugin());
        add(new FuelPlugin());
        add(new ConciergePlugin());
        add(new ControllerRegistry());
        add(new WifiDashboardPlugin());
        add(new FamilyLinkCardProvider());
    }
}
