package unnamed;

/**
 * Class to hold a Boolean.
 */
public final class BooleanHolder {
    /**
     * Starts false; the field is public and can be changed by anyone holding the instance.
     */
    public boolean value = false;

    public BooleanHolder() {
    }
}
