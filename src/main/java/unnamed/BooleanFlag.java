/*
 * Immutable wrapper for one boolean, set once at construction and publicly readable.
 */
package unnamed;

public final class BooleanFlag {

    public final boolean value;

    public BooleanFlag(boolean b) {
        this.value = b;
    }
}
