package com.gm.gemini.model.util;

import android.app.Application;

import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

import javax.inject.Provider;

/**
 * Tells a vehicle's propulsion type from the diagnostics it supports: "BEV" with a battery level
 * and no fuel readings, "EREV" with both, "ICE" otherwise.
 */
public class PropulsionTypeHelper {

    public static final String BEV = "BEV";
    public static final String EREV = "EREV";
    public static final String ICE = "ICE";

    public PropulsionTypeHelper(Application application) {
    }

    /** The propulsion type of the provided vehicle, or "" when there is none. */
    public String getPropulsionType(Provider<Optional<Vehicle>> vehicleProvider) {
        Optional<Vehicle> vehicle = vehicleProvider.get();
        if (vehicle == null || !vehicle.isPresent()) {
            return "";
        }
        return getPropulsionType(vehicle.get());
    }

    public boolean isOfPropulsionType(Provider<Optional<Vehicle>> vehicleProvider, String propulsionType) {
        return getPropulsionType(vehicleProvider).equalsIgnoreCase(propulsionType);
    }

    private static String getPropulsionType(Vehicle vehicle) {
        boolean electric = vehicle.isDiagnosticSupported(DiagnosticsElementKey.EV_BATTERY_LEVEL.getKey());
        boolean fuel = vehicle.isDiagnosticSupported(DiagnosticsElementKey.FUEL_LEVEL.getKey())
                || vehicle.isDiagnosticSupported(DiagnosticsElementKey.FUEL_AMOUNT.getKey());
        if (electric) {
            return fuel ? EREV : BEV;
        }
        return ICE;
    }
}
