package unnamed;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * Names each JSON field as its JsonName annotation says, and a field without one by its own name.
 */
public final class JsonNames implements FieldNamingStrategy {

    @Override
    public String translateName(Field field) {
        JsonName name = field.getAnnotation(JsonName.class);
        return name != null ? name.value() : field.getName();
    }
}
