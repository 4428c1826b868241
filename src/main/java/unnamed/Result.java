package unnamed;

/**
 * A value supplied on demand by a ResultHandler2 callback.
 */
public final class Result<D> {
    private final D data;

    public Result(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }
}
