package com.gm.energyassistant.datamodels;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The latest vehicle data as told to the JS: one value per data name, as a JSON object. Two
 * instances are equal when they hold the same values.
 */
public class JsonVehicleData {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String name, Object value) {
        values.put(name, value);
    }

    public String toJson() {
        return new Gson().toJson(values);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonVehicleData && values.equals(((JsonVehicleData) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
