/*
 * Dagger factory that builds an AndroidResources from the Context the provider supplies.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AndroidResourcesFactory implements Factory<AndroidResources> {
    private final Provider<Context> contextProvider;

    private AndroidResourcesFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AndroidResourcesFactory create(final Provider<Context> contextProvider) {
        return new AndroidResourcesFactory(contextProvider);
    }

    @Override
    public final AndroidResources get() {
        // Nothing is cached: each call asks the provider for a Context and returns a new
        // AndroidResources.
        return new AndroidResources(this.contextProvider.get());
    }
}
