package unnamed;

import javax.inject.Provider;

/**
 * Gives the current value of something that changes, such as the selected vehicle.
 */
public interface ValueSource<T> extends Provider<T> {
}
