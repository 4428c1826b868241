package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for deserialization: create an anonymous subclass, as in
 * {@code new TypeHolder<List<String>>() {}.getType()}.
 */
public abstract class TypeHolder<T> {
    private final Type type;

    protected TypeHolder() {
        ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
        this.type = superclass.getActualTypeArguments()[0];
    }

    public final Type getType() {
        return type;
    }
}
