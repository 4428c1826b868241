package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BuildConfigurationFactory implements Factory<BrandState> {
    private final ApplicationModule module;

    private final Provider<Application> applicationProvider;

    private BuildConfigurationFactory(ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static BuildConfigurationFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
        return new BuildConfigurationFactory(module, applicationProvider);
    }

    @Override
    public final BrandState get() {
        // The application comes from the provider, not the module's field. The cast fails if it
        // lacks BrandState, and a null application fails the null check.
        return (BrandState) Preconditions.checkNotNull(ApplicationModule.asBuildConfiguration(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
