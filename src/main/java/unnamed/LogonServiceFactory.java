/*
 * Dagger factory: on each get() it takes a FanOutRunner from its provider and has the FacadeModule
 * build a LogonService from it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LogonServiceFactory implements Factory<LogonService> {
    private final FacadeModule module;
    private final Provider<FanOutRunner> runnerProvider;

    public LogonServiceFactory(FacadeModule module, Provider<FanOutRunner> runnerProvider) {
        this.module = module;
        this.runnerProvider = runnerProvider;
    }

    @Override
    public final LogonService get() {
        // A null from the module method fails here with a NullPointerException.
        return Preconditions.checkNotNull(module.provideLogonService(runnerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
