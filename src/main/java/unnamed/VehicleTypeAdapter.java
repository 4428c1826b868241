/*
 * Gson deserializer that turns a JSON string into a VehicleDetail.VehicleType by comparing it with
 * each constant's name, for use where the type is registered on a Gson instance.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a vehicle type from its name, ignoring case; an unknown or missing name gives null.
 */
public class VehicleTypeAdapter implements JsonDeserializer<VehicleDetail.VehicleType> {

    @Override
    public VehicleDetail.VehicleType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        String name = json.getAsString();
        // Linear scan in declaration order, e.g. "suv" matches a constant named SUV; a name
        // matching no constant falls through to null.
        for (VehicleDetail.VehicleType type : VehicleDetail.VehicleType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
