package unnamed;

import javax.inject.Provider;

/**
 * Supplies the current value each time get() is called.
 */
public interface ValueProvider<T> extends Provider<T> {
}
