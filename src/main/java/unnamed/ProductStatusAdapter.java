package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a product status from its name, case ignored; an unknown name or a JSON null gives null.
 */
public class ProductStatusAdapter implements JsonDeserializer<Products.ProductStatus> {

    @Override
    public Products.ProductStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        String name = json.getAsString();
        for (Products.ProductStatus status : Products.ProductStatus.values()) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }
        return null;
    }
}
