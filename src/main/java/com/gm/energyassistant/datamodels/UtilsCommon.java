package com.gm.energyassistant.datamodels;

import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.Vehicle;

import java.util.List;

import unnamed.DiagnosticsReader;
import unnamed.AccountManager;

public final class UtilsCommon {

    private UtilsCommon() {
    }

    /**
     * The stored diagnostics of the vehicle (the reader's current vehicle when none is given), one
     * value per element name; empty when there is no vehicle or no data.
     */
    public static JsonVehicleData fetchVehicleData(DiagnosticsReader reader, Vehicle vehicle, AccountManager dataSource) {
        JsonVehicleData data = new JsonVehicleData();
        Vehicle target = vehicle != null ? vehicle : (reader != null ? reader.getVehicle() : null);
        if (target == null || dataSource == null) {
            return data;
        }
        List<? extends DiagnosticsElement> elements = dataSource.getDiagnosticsElements(target);
        if (elements == null) {
            return data;
        }
        for (DiagnosticsElement element : elements) {
            data.put(element.getName(), element.getValue());
        }
        return data;
    }
}
