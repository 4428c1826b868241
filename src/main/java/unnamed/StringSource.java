package unnamed;

/**
 * Looks up string resources.
 */
public interface StringSource {
    String getString(int resId);
}
