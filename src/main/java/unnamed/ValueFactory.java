package unnamed;

import dagger.internal.Factory;

/**
 * A Dagger factory that creates its value in get().
 */
public interface ValueFactory<T> extends Factory<T> {
}
