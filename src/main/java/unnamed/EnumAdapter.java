package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads an AdaptedEnum from its name, case ignored; an unknown name or a JSON null gives null.
 */
public class EnumAdapter implements JsonDeserializer<EnumAdapter.AdaptedEnum> {

    /**
     * The enum the mock fixtures name; the fixtures use no values of it.
     */
    public enum AdaptedEnum {
    }

    @Override
    public AdaptedEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        String name = json.getAsString();
        for (AdaptedEnum value : AdaptedEnum.values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
