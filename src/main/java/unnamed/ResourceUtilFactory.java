/*
 * A Dagger factory that produces a StringProvider by passing the Context from its provider to
 * ServiceModule.provideResourceUtil. That method builds a new ResourceStringProvider on each call,
 * so every get returns a separate instance.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceUtilFactory implements Factory<StringProvider> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    public ResourceUtilFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final StringProvider get() {
        return (StringProvider) Preconditions.checkNotNull(
                ServiceModule.provideResourceUtil(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
