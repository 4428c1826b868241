/*
 * Dagger factory that is itself one shared instance, while its get returns a new RxUtils on every
 * call.
 */
package unnamed;

import dagger.internal.Factory;

public final class RxUtilsProvider implements Factory<RxUtils> {
    private static final RxUtilsProvider INSTANCE = new RxUtilsProvider();

    public static RxUtilsProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final RxUtils get() {
        return new RxUtils();
    }
}
