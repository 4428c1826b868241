package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.ui.view.GeminiSwipeRefreshLayout;

/**
 * Puts the vehicle status info blocks that fit the vehicle's propulsion in the sections of the
 * status screen: range (and an electrified vehicle's charge status) first, then oil life, then
 * tires and odometer, then efficiency. The blocks read the diagnostics stored for the selected
 * vehicle.
 */
public final class VehicleStatusBlocks {
    private final PropulsionTypeChecker propulsion;
    private final ErevPropulsionChecker erev;
    private final DiagnosticsCache cache;

    public VehicleStatusBlocks(PropulsionTypeChecker propulsion, ErevPropulsionChecker erev, DiagnosticsCache cache) {
        this.propulsion = propulsion;
        this.erev = erev;
        this.cache = cache;
    }

    public void addTo(GeminiSwipeRefreshLayout layout, InfoBlockFactory factory) {
        cache.load();
        if (propulsion.isBev()) {
            factory.batteryRangeInfoBlock = new BatteryRangeInfoBlock(factory.context);
            add(layout.firstSection, factory.batteryRangeInfoBlock);
            add(layout.firstSection, factory.getChargeStatusInfoBlock());
        } else if (erev.isErev()) {
            factory.batteryFuelRangeInfoBlock = new BatteryFuelRangeInfoBlock(factory.context);
            add(layout.firstSection, factory.batteryFuelRangeInfoBlock);
            add(layout.firstSection, factory.getChargeStatusInfoBlock());
        } else {
            factory.fuelLevelInfoBlock = new FuelLevelInfoBlock(factory.context);
            add(layout.firstSection, factory.fuelLevelInfoBlock);
        }
        add(layout.secondSection, factory.getOilLifeInfoBlock());
        add(layout.thirdSection, factory.getTirePressureInfoBlock());
        add(layout.thirdSection, factory.getOdometerInfoBlock());
        factory.efficiencyInfoBlock = new EfficiencyInfoBlock(factory.context);
        add(layout.fourthSection, factory.efficiencyInfoBlock);
    }

    private static void add(View section, View block) {
        ((ViewGroup) section).addView(block);
    }
}
