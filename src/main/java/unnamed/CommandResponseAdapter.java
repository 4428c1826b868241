package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a command status from its name, case ignored; an unknown name or a JSON null gives null.
 */
public class CommandResponseAdapter implements JsonDeserializer<CommandResponse.CommandStatus> {

    @Override
    public CommandResponse.CommandStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        String name = json.getAsString();
        for (CommandResponse.CommandStatus status : CommandResponse.CommandStatus.values()) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }
        return null;
    }
}
