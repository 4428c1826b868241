/*
 * Holds one boolean fixed at construction in a private final field.
 */
package unnamed;

public final class PrivateBooleanFlag {

    private final boolean value;

    public PrivateBooleanFlag(boolean b) {
        this.value = b;
    }

}
