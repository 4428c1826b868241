package unnamed;

import dagger.internal.Factory;

/**
 * A Dagger factory: get() builds or returns the instance.
 */
public interface InstanceFactory<T> extends Factory<T> {
}
