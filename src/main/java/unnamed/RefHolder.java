package unnamed;

/**
 * Class to hold interface ref.
 */

public final class RefHolder {
    public final RefSource ref;

    /**
     * Holds the ref as given; the field is final and cannot be replaced.
     */
    public RefHolder(RefSource value) {
        this.ref = value;
    }
}
