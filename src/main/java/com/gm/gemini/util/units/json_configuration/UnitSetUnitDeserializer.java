/*
 * Gson turns each unit set entry into a UnitSetUnit, keyed by the member's name with its text as
 * unit, and fails with JsonParseException for non-objects and empty objects.
 */
package com.gm.gemini.util.units.json_configuration;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Reads a unit set entry written as a one-member object, {"unitSetCode": "unit"}.
 */
public class UnitSetUnitDeserializer implements JsonDeserializer<UnitSetUnit> {

    @Override
    public UnitSetUnit deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (!json.isJsonObject()) {
            throw new JsonParseException("Unit set entry is not an object: " + json);
        }
        JsonObject object = json.getAsJsonObject();
        // Returns inside the loop, so only the first member counts and any further members are
        // ignored.
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            // A JSON null value yields a null unit rather than an exception.
            return new UnitSetUnit(entry.getKey(), value.isJsonNull() ? null : value.getAsString());
        }
        throw new JsonParseException("Unit set entry is empty");
    }
}
