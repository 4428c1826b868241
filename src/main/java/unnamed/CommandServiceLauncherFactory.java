/*
 * A Dagger factory that builds a new CommandServiceLauncher on every get call. It uses a Context
 * and a CommandEventDispatcher, each fetched from its own provider at call time. A launcher of
 * this type is also one of the inputs BleRequestFactoryFactory asks its providers for.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommandServiceLauncherFactory implements Factory<CommandServiceLauncher> {
    private final CommandModule module;

    private final Provider<Context> contextProvider;

    private final Provider<CommandEventDispatcher> commandEventDispatcherProvider;

    public CommandServiceLauncherFactory(CommandModule module, Provider<Context> contextProvider, Provider<CommandEventDispatcher> commandEventDispatcherProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.commandEventDispatcherProvider = commandEventDispatcherProvider;
    }

    @Override
    public final CommandServiceLauncher get() {
        Context context = contextProvider.get();
        CommandEventDispatcher commandEventDispatcher = commandEventDispatcherProvider.get();
        // A new object is never null, so this call cannot throw.
        return (CommandServiceLauncher) Preconditions.checkNotNull(new CommandServiceLauncher(context, commandEventDispatcher), "Cannot return null from a non-@Nullable @Provides method");
    }
}
