package unnamed;

import com.gm.plugin.vehicle_status.ui.fullscreen.ChangeChargeModeInfoBlock;
import com.gm.plugin.vehicle_status.ui.fullscreen.PriorityChargeModeInfoBlock;
import com.gm.plugin.vehicle_status.ui.fullscreen.ChargeModeInfoBlock;

/**
 * Fills the fields of its targets; the one in use is registered with set(...) by whoever builds
 * it, and get() returns it (null before that).
 */
public interface VehicleStatusInjector {
    void inject(PriorityChargeModeInfoBlock priorityChargeModeInfoBlock);

    void inject(ChargeModeInfoBlock chargeModeInfoBlock);

    void inject(OilLifeInfoBlock oilLifeInfoBlock);

    void inject(OdometerInfoBlock odometerInfoBlock);

    void inject(FuelLevelInfoBlock fuelLevelInfoBlock);

    void inject(ChargeSettingsFragment2 chargeSettingsFragment2);

    void inject(ChangeChargeModeInfoBlock changeChargeModeInfoBlock);

    void inject(ChargeModeSelectionInfoBlock chargeModeSelectionInfoBlock);

    void inject(ChargeRateFragment chargeRateFragment);

    static VehicleStatusInjector get() {
        return Holder.instance;
    }

    static void set(VehicleStatusInjector injector) {
        Holder.instance = injector;
    }

    final class Holder {
        static VehicleStatusInjector instance;

        private Holder() {
        }
    }
}
