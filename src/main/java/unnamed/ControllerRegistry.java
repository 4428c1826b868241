package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import com.gm.plugin.vehicle_status.ui.card.VehicleStatusCardView;

/**
 * The vehicle status plugin. Its screens and info blocks get their presenters through the
 * injector getInstance returns, which the vehicle status component sets when it is built.
 */
public final class ControllerRegistry extends BaseCardPlugin {
    static Injector instance;
    private static VehicleStatusComponent component;
    private LayoutInflater inflater;
    private StringResolver strings;
    private Navigator router;
    private Condition cardCondition;

    /**
     * Fills the presenter of each vehicle status screen and info block.
     */
    public interface Injector extends ControllerComponent {
        void inject(ChargeSettingsFragment fragment);

        void inject(ChargeStatusInfoBlock infoBlock);

        void register(BatteryRangeInfoBlock infoBlock);

        void register(EfficiencyInfoBlock infoBlock);

        void register(VehicleStatusFragment fragment);

        void register(BatteryFuelRangeInfoBlock infoBlock);

        void register(TirePressureInfoBlock infoBlock);

        void register(ChargeModeFragment fragment);
    }

    /**
     * Null until the vehicle status component exists.
     */
    public static Injector getInstance() {
        return instance;
    }

    /**
     * The vehicle status component, which the dashboard status card gets its presenter from; null
     * before onCreated.
     */
    public static VehicleStatusComponent getComponent() {
        return component;
    }

    @Override
    protected final void initializeSupportedRoutes() {
        supportedRoutesMap.put("vehiclestatus/show", VehicleStatusFragment.class);
        supportedRoutesMap.put("vehiclestatus/showChargeSettings", ChargeSettingsFragment.class);
        supportedRoutesMap.put("vehiclestatus/showChangeChargeMode", ChargeModeFragment.class);
        supportedRoutesMap.put("vehiclestatus/showEditDepartureTimes", ChargeSettingsFragment2.class);
        supportedRoutesMap.put("vehiclestatus/showEditChargeRate", ChargeRateFragment.class);
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent) {
        super.onCreated(vehicleComponent);
        component = new VehicleStatusComponent(vehicleComponent);
        instance = component;
        VehicleStatusInjector.set(component);
        inflater = vehicleComponent.getLayoutInflater();
        strings = vehicleComponent.getResourceUtil();
        router = vehicleComponent.getRouter();
        cardCondition = component.createCardCondition();
    }

    /**
     * The card shows for a vehicle that reports diagnostics, and for a Bolt EV.
     */
    @Override
    public final boolean canShowDashboardCardView() {
        return cardCondition.isMet();
    }

    /**
     * A tap on the card opens the vehicle status screen.
     */
    @Override
    public final View getDashboardCardView() {
        QuickViewContainerLayout container = (QuickViewContainerLayout) inflater.inflate(R.layout.vehicle_status_dashboard_card, null, false);
        VehicleStatusCardView cardView = (VehicleStatusCardView) container.getDashboardView();
        cardView.setOnClickListener(view -> router.navigateTo("vehiclestatus/show"));
        return container;
    }

    @Override
    public final String getTitle() {
        return strings.getString(R.string.vehicle_status_card_title);
    }

    @Override
    public final int getIcon() {
        return R.drawable.icon_fuel_range;
    }

    @Override
    public final String getId() {
        return "vehicle-status";
    }
}
