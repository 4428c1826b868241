package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

/**
 * Builds the dispatcher of BLE command results. Each get() makes a new dispatcher on the default
 * event bus; the context provider is kept for the binding but not read.
 */
public final class CommandEventDispatcherFactory implements Factory<CommandEventDispatcher> {
    private final Provider<Context> contextProvider;

    private CommandEventDispatcherFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CommandEventDispatcherFactory create(Provider<Context> contextProvider) {
        return new CommandEventDispatcherFactory(contextProvider);
    }

    @Override
    public final CommandEventDispatcher get() {
        return new CommandEventDispatcher(EventBus.getDefault());
    }
}
