package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a feature type from its name, case ignored; an unknown name or a JSON null gives null.
 */
public class FeatureTypeAdapter implements JsonDeserializer<FeatureResponse.FeatureType> {

    @Override
    public FeatureResponse.FeatureType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        String name = json.getAsString();
        for (FeatureResponse.FeatureType type : FeatureResponse.FeatureType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
