/*
 * Injection factory exposed as one shared instance; each get returns a new, empty PendingCommands
 * rather than a shared one.
 */
package unnamed;

import dagger.internal.Factory;

public final class PendingCommandsFactory implements Factory<PendingCommands> {

    private final static PendingCommandsFactory instance = new PendingCommandsFactory();

    public static PendingCommandsFactory getInstance(){
        return instance;
    }

    @Override
    public final PendingCommands get()
    {
        PendingCommands provides = new PendingCommands();
        return provides;
    }
}
