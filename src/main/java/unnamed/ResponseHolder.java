package unnamed;

/**
 * Base holder keeping one value in a public final field set at construction.
 */
public abstract class ResponseHolder<T> {
    public final T value;
    protected ResponseHolder(T value) {
        this.value = value;
    }
}
