package unnamed;

import javax.inject.Provider;

/**
 * Supplies an instance on each get().
 */
public interface InstanceProvider<T> extends Provider<T> {
}
