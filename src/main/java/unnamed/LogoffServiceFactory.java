package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LogoffServiceFactory implements Factory<LogoffService> {
    private final FacadeModule module;
    private final Provider<FanOutRunner> runnerProvider;

    public LogoffServiceFactory(FacadeModule module, Provider<FanOutRunner> runnerProvider) {
        this.module = module;
        this.runnerProvider = runnerProvider;
    }

    @Override
    public final LogoffService get() {
        return Preconditions.checkNotNull(module.provideLogoffService(runnerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
