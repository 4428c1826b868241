/*
 * A Dagger factory that builds a new BleCommandSender on each get(), using the module's config
 * store and the ConfigHolder2 the provider returns at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BleCommandSenderFactory implements Factory<BleCommandSender> {
    private final BleModule module;
    private final Provider<ConfigHolder2> utilitiesProvider;

    public BleCommandSenderFactory(BleModule module, Provider<ConfigHolder2> utilitiesProvider) {
        this.module = module;
        this.utilitiesProvider = utilitiesProvider;
    }

    @Override
    public BleCommandSender get() {
      // A freshly constructed object is never null, so checkNotNull returns it unchanged.
      return Preconditions.checkNotNull(new BleCommandSender(module.configStore, utilitiesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
