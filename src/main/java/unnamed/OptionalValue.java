package unnamed;

/**
 * A value that may be absent.
 */
public final class OptionalValue<T> {
    private final T value;

    public OptionalValue(T value) {
        this.value = value;
    }

    public boolean isPresent() {
        return this.value != null;
    }

    /** The value; throws IllegalStateException when it is absent. */
    public T get() {
        if (this.value == null) {
            throw new IllegalStateException("OptionalValue.get() cannot be called on an absent value");
        }
        return this.value;
    }
}
