/*
 * A Dagger factory that creates a new BleRequestStore each time get is called, bound to the
 * Context taken from its provider.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BleRequestStoreFactory implements Factory<BleRequestStore> {
    private final CommandModule module;

    private final Provider<Context> contextProvider;

    public BleRequestStoreFactory(CommandModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final BleRequestStore get() {
        Context context = contextProvider.get();
        // The object is freshly constructed, so this null check can never fail.
        return (BleRequestStore) Preconditions.checkNotNull(new BleRequestStore(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
