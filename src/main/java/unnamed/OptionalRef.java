package unnamed;

public final class OptionalRef {
    /**
     * Null means no ref is held; check before use.
     */
    public RefSource ref = null;

    /**
     * Constructs a new optional interface ref.
     */
    public OptionalRef() {
        super();
    }
}
