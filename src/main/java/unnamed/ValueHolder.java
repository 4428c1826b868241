package unnamed;

/**
 * Class to hold a serialized token.
 */
public final class ValueHolder {
    /**
     * No constructor sets token, so it stays null until assigned.
     */
    public SerializedToken token;
}
