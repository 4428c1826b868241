/*
 * Builds the ordered list of dashboard alert options, each pairing an alert type with a condition
 * that is evaluated only when isEligible is asked, never during create. The list runs tire
 * pressure, exhaust fluid, fuel and battery, fuel, then battery. Each condition reads the readers
 * passed to create, and option wraps each pair as a ModelOption.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;

import java.util.Arrays;

/**
 * The alerts the dashboard status card chooses from: a red tire, critically low exhaust fluid,
 * low battery and fuel on an extended-range vehicle, a red fuel level and a red battery level.
 */
public final class VehicleStatusAlerts {

    /**
     * Holds only static factory methods, so it is never instantiated.
     */
    private VehicleStatusAlerts() {
    }

    public static ModelSpec create(DiagnosticsReader reader, TirePressureStatus tires, FuelDataProvider fuel,
                                   EvDataAccessor ev, RegionResolver regions, ErevPropulsionChecker erev) {
        // Built once here and shared by every later evaluation of the exhaust fluid condition.
        ExhaustFluidStatus exhaustFluid = new ExhaustFluidStatus(reader);
        return new ModelSpec(Arrays.asList(
                option(AlertList.AlertType.TIRE_PRESSURE, () -> {
                    // Refreshes the wheel messages before the array is read, so each check sees
                    // current data and not what an earlier call left there.
                    tires.updateWheelMessages();
                    // True if any one wheel is red; for example one red rear tire among four is
                    // enough.
                    return Arrays.asList(tires.wheelMessages).contains(DiagnosticElementMessage.RED);
                }),
                option(AlertList.AlertType.DIESEL_EXHAUST_FLUID,
                        () -> exhaustFluid.getFluidLevelMessage() == DiagnosticElementMessage.RED),
                option(AlertList.AlertType.FUEL_AND_BATTERY,
                        () -> erev.isErev() && ev.isBatteryCritical() && fuel.isLowFuel(regions.getRegion())),
                option(AlertList.AlertType.FUEL,
                        () -> fuel.hasFuelRange() && fuel.getFuelMessage(regions.getRegion()) == DiagnosticElementMessage.RED),
                option(AlertList.AlertType.BATTERY, () -> ev.hasEvRange() && ev.isBatteryCritical())));
    }

    /**
     * isEligible delegates to the condition on each call, and getAlertItem builds a new item of
     * the given type on each call.
     */
    private static ModelOption option(AlertList.AlertType type, Condition condition) {
        return new ModelOption() {
            @Override
            public boolean isEligible() {
                return condition.isMet();
            }

            @Override
            public AlertList.AlertItem getAlertItem() {
                return new AlertList.AlertItem(type);
            }
        };
    }
}
