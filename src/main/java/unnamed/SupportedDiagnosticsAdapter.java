package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the supported diagnostics of a vehicle. The service sends them as
 * {"supportedDiagnostic": [...]}, but a single diagnostic may come as a plain string instead of a
 * one-element list, and the list may also come bare.
 */
public class SupportedDiagnosticsAdapter implements JsonDeserializer<VehicleDetail.SupportedDiagnostics> {

    @Override
    public VehicleDetail.SupportedDiagnostics deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonElement names = json.isJsonObject() ? json.getAsJsonObject().get("supportedDiagnostic") : json;
        VehicleDetail.SupportedDiagnostics diagnostics = new VehicleDetail.SupportedDiagnostics();
        diagnostics.supportedDiagnostic = toList(names);
        return diagnostics;
    }

    private static List<String> toList(JsonElement names) {
        List<String> list = new ArrayList<>();
        if (names == null || names.isJsonNull()) {
            return list;
        }
        if (names.isJsonArray()) {
            JsonArray array = names.getAsJsonArray();
            for (JsonElement name : array) {
                list.add(name.getAsString());
            }
        } else {
            list.add(names.getAsString());
        }
        return list;
    }
}
