package unnamed;

/**
 * Looks up string resources, formatted with arguments where the string has placeholders.
 */
public interface StringLookup {
    String getString(int resId);

    String getString(int resId, String... formatArgs);
}
